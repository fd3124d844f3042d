package app.preview

/** What a drag on the 3D view does: orbit the camera, or move, rotate or scale the model. */
enum class CameraMode { ORBIT, MOVE, ROTATE, SCALE }
