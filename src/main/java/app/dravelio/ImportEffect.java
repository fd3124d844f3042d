/*
 * Coroutine body that launches at most one LoadMeshCoroutine. Guarded by the $busy and $started
 * holders, it marks both true, clears $failure, and launches the coroutine in the captured scope.
 * The launch gets the status, busy and failure holders, the Context, the Uri, $onDone and the app.
 * It returns right after the launch and never suspends, so the launched work runs separately from
 * this body.
 */
package app.dravelio;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import I.e0_2;

import kotlin.Unit;

import kotlin.ResultKt;

import android.content.Context;
import android.net.Uri;

import com.mobileslicer.MobileSlicerApp;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

public final class ImportEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * This is where LoadMeshCoroutine is launched. create ignores the scope handed to invoke and
     * copies this one, so every run launches here.
     */
    public final CoroutineScope scope;
    public final MobileSlicerApp $app;
    public final e0_2 $busy;
    public final Context $context;
    public final Function0 $onDone;
    public final e0_2 $started;
    public final e0_2 $status;
    public final e0_2 $failure;
    public final Uri uri;

    /**
     * Argument order differs from field order: mutableState4 becomes $status.
     */
    public ImportEffect(CoroutineScope coroutineScope, e0_2 mutableState, e0_2 mutableState2, e0_2 mutableState3, Context context, Uri uri, e0_2 mutableState4, MobileSlicerApp mobileSlicerApp, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.$busy = mutableState;
        this.$started = mutableState2;
        this.$failure = mutableState3;
        this.$context = context;
        this.uri = uri;
        this.$status = mutableState4;
        this.$app = mobileSlicerApp;
        this.$onDone = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every captured value is copied into the new instance; the continuation is the only new
        // input.
        return new ImportEffect(this.scope, this.$busy, this.$started, this.$failure, this.$context, this.uri, this.$status, this.$app, this.$onDone, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ImportEffect) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Starts only when both $busy and $started are false. Afterwards both are true, so
        // repeated runs do nothing until they are cleared.
        if (!((Boolean) this.$busy.getValue()).booleanValue()) {
            e0_2 mutableState = this.$started;
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                Boolean bool = Boolean.TRUE;
                // Example: on a first run both holders read false, so both become true. A second
                // run then sees $busy true and returns at once.
                mutableState.setValue(bool);
                this.$busy.setValue(bool);
                // The previous $failure value is cleared before the coroutine is launched.
                this.$failure.setValue(null);
                // LoadMeshCoroutine receives $busy but not $started. This effect never sets
                // $started back to false.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMeshCoroutine(this.$status, this.$busy, this.$failure, null, this.$context, this.uri, this.$onDone, this.$app));
            }
        }
        // Unit is returned whether or not a launch happened, so the result does not show which
        // path ran.
        return Unit.INSTANCE;
    }
}
