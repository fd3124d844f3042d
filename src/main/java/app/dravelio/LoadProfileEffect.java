package app.dravelio;

import I.e0_2;

import kotlin.Unit;

import kotlin.ResultKt;

import android.content.Context;
import android.net.Uri;

import m2.x_2;
import m2.z_2;

import T1.d_2;

import c2.e_2;

public final class LoadProfileEffect extends V1.i_2 implements e_2 {
    public final x_2 scope;
    public final e0_2 $loading;
    public final e0_2 $pending;
    public final Context $context;
    public final Uri $uri;
    public final c2.c_2 $onResult;

    public LoadProfileEffect(r2.e_2 coroutineScope, e0_2 mutableState, e0_2 mutableState2, Context context, Uri uri, c2.c_2 function1, d_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.$loading = mutableState;
        this.$pending = mutableState2;
        this.$context = context;
        this.$uri = uri;
        this.$onResult = function1;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new LoadProfileEffect((r2.e_2) this.scope, this.$loading, this.$pending, this.$context, this.$uri, this.$onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadProfileEffect) create((x_2) obj, (d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // While $loading is true this effect does nothing. The flag is set before the launch, so a
        // second run sees it already true.
        if (!((Boolean) this.$loading.getValue()).booleanValue()) {
            this.$loading.setValue(Boolean.TRUE);
            // Any previous pending result is cleared before the new task starts.
            this.$pending.setValue(null);
            // The task receives $loading and $pending. This effect never sets $loading back to
            // false itself.
            z_2.r(this.scope, null, null, new ModelImportTask(this.$context, this.$uri, this.$loading, this.$onResult, this.$pending, null), 3);
        }
        return Unit.INSTANCE;
    }
}
