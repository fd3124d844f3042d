package app.dravelio;

import I.e0_2;

import kotlin.Unit;

import kotlin.ResultKt;

import android.net.Uri;

import m2.x_2;

import p1.y_2;

import T1.d_2;

import c2.e_2;

/**
 * Runs without suspending and completes on the first call.
 */
public final class ImportConfirmEffect extends V1.i_2 implements e_2 {
    public final c2.a $onDone;
    public final e0_2 $pendingUri;
    public final y_2 $settings;
    public final Uri uri;

    public ImportConfirmEffect(Uri uri, y_2 navigator, c2.a function0, e0_2 mutableState, d_2 continuation) {
        super(2, continuation);
        this.uri = uri;
        this.$settings = navigator;
        this.$onDone = function0;
        this.$pendingUri = mutableState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Builds a fresh instance carrying the same captured values and the new continuation.
        return new ImportConfirmEffect(this.uri, this.$settings, this.$onDone, this.$pendingUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportConfirmEffect) create((x_2) obj, (d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Uri uri = this.uri;
        // A null uri does nothing: no state change, no navigation, no callback.
        if (uri != null) {
            // The order is fixed: set the pending uri, navigate to "import_confirm", then invoke
            // $onDone.
            this.$pendingUri.setValue(uri);
            y_2.l(this.$settings, "import_confirm", null, 6);
            this.$onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
