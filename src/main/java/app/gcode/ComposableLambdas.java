package app.gcode;

/**
 * The composable singleton PreviewScreenContent hands its import button: the label "Import" (in the
 * form PlateIconKeys gives the other buttons' contents).
 */
public abstract class ComposableLambdas {
    public static final Q.a importButtonContent = new Q.a(new PlateIconLambda("Import"), false, -1093417315);
}
