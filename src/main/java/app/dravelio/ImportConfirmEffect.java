/*
 * Coroutine body that, given a non-null Uri, stores it in $pendingUri, calls y_2.l on $navigator
 * with "import_confirm", and then runs $onDone. With a null Uri it does nothing. The steps run in
 * that order without suspending.
 */
package app.dravelio;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import I.e0_2;

import kotlin.Unit;

import kotlin.ResultKt;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import p1.y_2;

import kotlin.coroutines.Continuation;

public final class ImportConfirmEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0 $onDone;
    public final e0_2 $pendingUri;
    public final y_2 $navigator;
    public final Uri uri;

    public ImportConfirmEffect(Uri uri, y_2 navigator, Function0 function0, e0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.$navigator = navigator;
        this.$onDone = function0;
        this.$pendingUri = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImportConfirmEffect(this.uri, this.$navigator, this.$onDone, this.$pendingUri, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ImportConfirmEffect) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Uri uri = this.uri;
        // A null uri skips all three steps, so $onDone only runs when a Uri was stored.
        if (uri != null) {
            // The Uri is stored before y_2.l and $onDone run, so $pendingUri already holds it
            // during both calls.
            this.$pendingUri.setValue(uri);
            y_2.l(this.$navigator, "import_confirm", null, 6);
            this.$onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
