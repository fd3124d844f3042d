package app.dravelio;

import I.e0_2;

import kotlin.Unit;

import kotlin.ResultKt;

import android.content.Context;
import android.net.Uri;

import com.mobileslicer.MobileSlicerApp;

import m2.x_2;
import m2.z_2;

import T1.d_2;

import c2.e_2;

public final class ImportEffect extends V1.i_2 implements e_2 {
    public final x_2 scope;
    public final MobileSlicerApp $app;
    public final e0_2 $busy;
    public final Context $context;
    public final c2.a $onDone;
    public final e0_2 $pending;
    public final e0_2 $pendingUri;
    public final e0_2 $pendingUris;
    public final Uri uri;

    /**
     * Argument order differs from field order: mutableState4 becomes $pendingUri.
     */
    public ImportEffect(r2.e_2 coroutineScope, e0_2 mutableState, e0_2 mutableState2, e0_2 mutableState3, Context context, Uri uri, e0_2 mutableState4, MobileSlicerApp mobileSlicerApp, c2.a function0, d_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.$busy = mutableState;
        this.$pending = mutableState2;
        this.$pendingUris = mutableState3;
        this.$context = context;
        this.uri = uri;
        this.$pendingUri = mutableState4;
        this.$app = mobileSlicerApp;
        this.$onDone = function0;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ImportEffect((r2.e_2) this.scope, this.$busy, this.$pending, this.$pendingUris, this.$context, this.uri, this.$pendingUri, this.$app, this.$onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportEffect) create((x_2) obj, (d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Starts only when both $busy and $pending are false. Afterwards both are true, so
        // repeated runs do nothing until they are cleared.
        if (!((Boolean) this.$busy.getValue()).booleanValue()) {
            e0_2 mutableState = this.$pending;
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                Boolean bool = Boolean.TRUE;
                mutableState.setValue(bool);
                this.$busy.setValue(bool);
                // The previous $pendingUris value is cleared before the coroutine is launched.
                this.$pendingUris.setValue(null);
                // LoadMeshCoroutine receives $busy but not $pending. This effect never sets
                // $pending back to false.
                z_2.r(this.scope, null, null, new LoadMeshCoroutine(this.$pendingUri, this.$busy, this.$pendingUris, null, this.$context, this.uri, this.$onDone, this.$app), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
