package app.ui.legal;

/**
 * Each field wraps one shared lambda instance with its own integer constant.
 */
public abstract class ScreenLambdas {
    public static final Q.a aboutLambda = new Q.a(ScreenContentLambda.aboutAndLegalScreen, false, -965575288);
    public static final Q.a legalLambda = new Q.a(ScreenContentLambda.legalScreen, false, 1825439975);
    public static final Q.a themeLambda = new Q.a(ThemeLambda.INSTANCE, false, -1411763047);
}
