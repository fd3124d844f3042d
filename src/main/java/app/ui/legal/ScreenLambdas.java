/*
 * Wraps both ScreenContentLambda instances and ThemeLambda.INSTANCE in Q.a objects, each with
 * false and a fixed int.
 */
package app.ui.legal;

public abstract class ScreenLambdas {
    public static final Q.a aboutAndLegalTitle = new Q.a(ScreenContentLambda.aboutAndLegalTitle, false, -965575288);
    public static final Q.a backIcon = new Q.a(ScreenContentLambda.backIcon, false, 1825439975);
    public static final Q.a themeLambda = new Q.a(ThemeLambda.INSTANCE, false, -1411763047);
}
