package app.dravelio;

import I.e0_2;

import P1.F_2;

import Q1.E_2;
import Q1.l_2;
import Q1.m_2;

import T1.d_2;

import c2.e_2;

import m2.x_2;

public final class ErrorMessageEffect extends V1.i_2 implements e_2 {
    public final Throwable $error;
    public final e0_2 $log;
    public final e0_2 $messageState;
    public final e0_2 $schemaVersion;

    public ErrorMessageEffect(Throwable th, e0_2 mutableState, e0_2 mutableState2, e0_2 mutableState3, d_2 continuation) {
        super(2, continuation);
        this.$error = th;
        this.$log = mutableState;
        this.$messageState = mutableState2;
        this.$schemaVersion = mutableState3;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ErrorMessageEffect(this.$error, this.$log, this.$messageState, this.$schemaVersion, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorMessageEffect) create((x_2) obj, (d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U1.a coroutineSingletons = U1.a.COROUTINE_SUSPENDED;
        E_2.p0(obj);
        // $log is set false before the message is built.
        this.$log.setValue(Boolean.FALSE);
        // Stores l_2.u0 over the error message and the current $messageState, with "\n" as
        // separator. Throwable.getMessage() may return null.
        this.$schemaVersion.setValue(l_2.u0(m_2.g0(new String[]{this.$error.getMessage(), (String) this.$messageState.getValue()}), "\n", null, null, null, 62));
        return F_2.a;
    }
}
