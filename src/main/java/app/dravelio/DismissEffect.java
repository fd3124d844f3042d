package app.dravelio;

import I.e0_2;

import kotlin.Unit;

import kotlin.ResultKt;

import T1.d_2;

import c2.e_2;

import m2.x_2;

/**
 * Runs with no guard, so each launch calls $onDismiss again.
 */
public final class DismissEffect extends V1.i_2 implements e_2 {
    public final c2.a $onDismiss;
    public final e0_2 $visible;

    public DismissEffect(c2.a function0, e0_2 mutableState, d_2 continuation) {
        super(2, continuation);
        this.$onDismiss = function0;
        this.$visible = mutableState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new DismissEffect(this.$onDismiss, this.$visible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissEffect) create((x_2) obj, (d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Hides first, so $visible is already false when $onDismiss runs.
        this.$visible.setValue(Boolean.FALSE);
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
