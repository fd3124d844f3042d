/*
 * A static table of Q.a values. Each pairs one shared lambda instance from PlateIconLambda or
 * PlateActionsLambda with false and a fixed int key. All values are built once, when the class
 * initializes, and are shared by every use. Each of the nine PlateActionsLambda constants is
 * wrapped exactly once, mixed in among the PlateIconLambda entries.
 */
package app.gcode;

/**
 * The class is abstract and has only static fields, so it serves as a holder and is never
 * instantiated.
 */
public abstract class PlateIconKeys {
    public static final Q.a KEY_LAMBDA_27 = new Q.a(PlateIconLambda.LAMBDA_27, false, 495077884);
    public static final Q.a KEY_LAMBDA_28 = new Q.a(PlateIconLambda.LAMBDA_28, false, -423380813);
    public static final Q.a KEY_LAMBDA_29 = new Q.a(PlateIconLambda.LAMBDA_29, false, -678346621);
    public static final Q.a KEY_LAMBDA_30 = new Q.a(PlateIconLambda.LAMBDA_30, false, -175595869);
    /**
     * The PlateActionsLambda entries go by the constant's name, for example KEY_MM wraps MM, and
     * are interleaved with the numbered PlateIconLambda keys.
     */
    public static final Q.a KEY_MM = new Q.a(PlateActionsLambda.MM, false, -209713613);
    public static final Q.a KEY_LAMBDA_5 = new Q.a(PlateIconLambda.LAMBDA_5, false, -356862336);
    public static final Q.a KEY_ERROR = new Q.a(PlateActionsLambda.ERROR, false, -1248802442);
    public static final Q.a KEY_LAMBDA_6 = new Q.a(PlateIconLambda.LAMBDA_6, false, -1762054014);
    public static final Q.a KEY_LAMBDA_8 = new Q.a(PlateIconLambda.LAMBDA_8, false, 633569116);
    public static final Q.a KEY_HOME = new Q.a(PlateActionsLambda.HOME, false, 1061033989);
    public static final Q.a KEY_LAMBDA_9 = new Q.a(PlateIconLambda.LAMBDA_9, false, 320066030);
    public static final Q.a KEY_LAMBDA_10 = new Q.a(PlateIconLambda.LAMBDA_10, false, -112299325);
    public static final Q.a KEY_LAMBDA_11 = new Q.a(PlateIconLambda.LAMBDA_11, false, -1422858758);
    public static final Q.a KEY_LAMBDA_12 = new Q.a(PlateIconLambda.LAMBDA_12, false, 227697347);
    public static final Q.a KEY_LAMBDA_13 = new Q.a(PlateIconLambda.LAMBDA_13, false, -357074303);
    public static final Q.a KEY_DEG = new Q.a(PlateActionsLambda.DEG, false, -168609482);
    public static final Q.a KEY_LAMBDA_15 = new Q.a(PlateIconLambda.LAMBDA_15, false, -71195194);
    public static final Q.a KEY_LAMBDA_16 = new Q.a(PlateIconLambda.LAMBDA_16, false, -1381754627);
    public static final Q.a KEY_SET_SCALE = new Q.a(PlateActionsLambda.SET_SCALE, false, -1495801855);
    public static final Q.a KEY_PLATE_NAME = new Q.a(PlateActionsLambda.PLATE_NAME, false, -146790238);
    public static final Q.a KEY_LAMBDA_17 = new Q.a(PlateIconLambda.LAMBDA_17, false, 268801478);
    public static final Q.a KEY_LAMBDA_18 = new Q.a(PlateIconLambda.LAMBDA_18, false, -315970172);
    public static final Q.a KEY_PERCENT = new Q.a(PlateActionsLambda.PERCENT, false, 2017618264);
    public static final Q.a KEY_SAVE_PLATE = new Q.a(PlateActionsLambda.SAVE_PLATE, false, -47853098);
    public static final Q.a KEY_SLICE_SETTINGS = new Q.a(PlateActionsLambda.SLICE_SETTINGS, false, -792488755);
    public static final Q.a KEY_LAMBDA_20 = new Q.a(PlateIconLambda.LAMBDA_20, false, -521663000);
    public static final Q.a KEY_LAMBDA_21 = new Q.a(PlateIconLambda.LAMBDA_21, false, 694160799);
    public static final Q.a KEY_LAMBDA_22 = new Q.a(PlateIconLambda.LAMBDA_22, false, -643177468);
    public static final Q.a KEY_LAMBDA_23 = new Q.a(PlateIconLambda.LAMBDA_23, false, 1370750440);
    public static final Q.a KEY_LAMBDA_24 = new Q.a(PlateIconLambda.LAMBDA_24, false, 1659569830);
    /**
     * The last three keys are consecutive integers following KEY_LAMBDA_24's. KEY_SHAPE_L and
     * KEY_SHAPE_Q wrap the same PlateIconLambda.SET instance under different keys.
     */
    public static final Q.a KEY_SHAPE_L = new Q.a(PlateIconLambda.SET, false, 1659569831);
    public static final Q.a KEY_SHAPE_Q = new Q.a(PlateIconLambda.SET, false, 1659569832);
    public static final Q.a KEY_SHAPE_W = new Q.a(PlateIconLambda.CHANGE, false, 1659569833);
}
