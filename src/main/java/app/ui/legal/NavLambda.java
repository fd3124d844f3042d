/*
 * Function2 whose $id picks what invoke emits for one onClick. Ids 0, 2, 4 and the default call
 * B1_2.i with onClick and a value from ScreenLambdas, EditorLambdas, MainLambdas or
 * ToolbarLambdas. Odd ids 1, 3 and 5 call x_2.c with a title and, wrapped by f_2.b, a nested
 * NavLambda whose id is one lower. Each branch calls composer.Q() instead when the low two bits of
 * i equal 2 and composer.B() returns true.
 */
package app.ui.legal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import F.B1_2;
import F.x_2;

import I.q_2;

import kotlin.Unit;

import Q.f_2;

import app.editor.EditorLambdas;
import app.ui.MainLambdas;
import app.ui.toolbar.ToolbarLambdas;

public final class NavLambda implements Function2 {
    public final int $id;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The boxed second argument is unwrapped with Number.intValue, so any Number subtype is
        // accepted.
        return invoke((q_2) obj, ((Number) obj2).intValue());
    }

    public NavLambda(Function0 onClick, int i) {
        this.$id = i;
        this.onClick = onClick;
    }

    public final Object invoke(q_2 composer, int i) {
        switch (this.$id) {
            case 0:
                // Example: i = 6 gives 6 & 3 = 2, so if composer.B() is true only composer.Q()
                // runs; i = 7 gives 3 and always emits.
                if ((i & 3) != 2 || !composer.B()) {
                    B1_2.i(this.onClick, null, false, null, null, ScreenLambdas.backIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 1:
                if ((i & 3) != 2 || !composer.B()) {
                    // Nests case 0, which wires the back icon to this onClick.
                    x_2.c(ScreenLambdas.aboutAndLegalTitle, null, f_2.b(1541522186, new NavLambda(this.onClick, 0), composer), null, 0.0f, null, null, composer, 390);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 2:
                if ((i & 3) != 2 || !composer.B()) {
                    B1_2.i(this.onClick, null, false, null, null, EditorLambdas.backIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 3:
                if ((i & 3) != 2 || !composer.B()) {
                    // Same pairing as case 1: the nested NavLambda uses id 2, so
                    // EditorLambdas.title comes with EditorLambdas.backIcon wired to the same
                    // onClick.
                    x_2.c(EditorLambdas.title, null, f_2.b(606146478, new NavLambda(this.onClick, 2), composer), null, 0.0f, null, null, composer, 390);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 4:
                if ((i & 3) != 2 || !composer.B()) {
                    B1_2.i(this.onClick, null, false, null, null, MainLambdas.backIcon, composer, 196608, 30);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 5:
                if ((i & 3) != 2 || !composer.B()) {
                    // Pairs MainLambdas.title with case 4 and the same onClick.
                    x_2.c(MainLambdas.title, null, f_2.b(1706915373, new NavLambda(this.onClick, 4), composer), null, 0.0f, null, null, composer, 390);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            default:
                if ((i & 3) != 2 || !composer.B()) {
                    B1_2.i(this.onClick, null, false, null, null, ToolbarLambdas.iconLambda, composer, 196608, 30);
                    break;
                } else {
                    composer.Q();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
