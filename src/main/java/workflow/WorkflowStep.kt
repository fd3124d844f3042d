package workflow

/** The steps of the workspace, shown as its stage tabs: prepare the plate, slice it, review the layers. */
enum class WorkflowStep { Prepare, Slice, Preview }
