/*
 * Coroutine body that registers two commit callbacks on the GL render view, one for finished moves
 * and one for finished rotations. Both callbacks get the same scope, view and six transform states
 * (move X, move Y, scale, rotate X, rotate Y, rotate Z). create copies the captured values into a
 * fresh instance for each start, invoke runs that copy's invokeSuspend at once, and invokeSuspend
 * completes without suspending. Registration is therefore done by the time invoke returns.
 */
package app.gcode;

import app.preview.GlRenderView;
import I.e0_2;
import I.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BedCommitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GlRenderView view;
    public final CoroutineScope scope;
    public final MutableState moveXState;
    public final MutableState moveYState;
    public final MutableState scaleState;
    public final MutableState rotateXState;
    public final MutableState rotateYState;
    public final MutableState rotateZState;

    public BedCommitCoroutine(GlRenderView glRenderView, CoroutineScope coroutineScopeBase, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Continuation continuation) {
        // Arity 2 matches the Function2 signature of a receiver scope plus a continuation.
        super(2, continuation);
        this.view = glRenderView;
        this.scope = coroutineScopeBase;
        this.moveXState = mutableState;
        this.moveYState = mutableState2;
        this.scaleState = mutableState3;
        this.rotateXState = mutableState4;
        this.rotateYState = mutableState5;
        this.rotateZState = mutableState6;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.rotateXState;
        CoroutineScope coroutineScopeBase = this.scope;
        // Same states as this instance, in constructor order. rotateXState goes in the sixth slot.
        return new BedCommitCoroutine(view, coroutineScopeBase, moveXState, moveYState, scaleState, mutableState, this.rotateYState, rotateZState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> p1) {
        // A new instance is built per call so that each run gets its own continuation. The
        // receiver scope passed in as obj is not stored; the handlers use the scope captured at
        // construction.
        BedCommitCoroutine bedCommitCoroutine = (BedCommitCoroutine) create(obj, p1);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so its return value is ignored and Unit is returned
        // directly.
        bedCommitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried in the resume value before either handler is installed.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = this.scope;
        GlRenderView glRenderView = this.view;
        MutableState mutableState = this.moveXState;
        MutableState mutableState2 = moveYState;
        MutableState mutableState3 = this.scaleState;
        MutableState mutableState4 = this.rotateXState;
        MutableState mutableState5 = this.rotateYState;
        MutableState mutableState6 = this.rotateZState;
        // AxisTransformHandler takes the two move states first and rotateZState last.
        glRenderView.setOnCommitMove(new AxisTransformHandler(scope, glRenderView, (e0_2) mutableState, (e0_2) mutableState2, (e0_2) mutableState3, (e0_2) mutableState4, (e0_2) mutableState5, (e0_2) mutableState6));

        // These are fresh local reads of the same fields, lined up for the rotate handler's
        // argument order.
        CoroutineScope scope2 = this.scope;
        GlRenderView glRenderView2 = this.view;
        MutableState mutableState7 = this.rotateZState;
        MutableState mutableState8 = this.moveXState;
        MutableState mutableState9 = moveYState;
        MutableState mutableState10 = this.scaleState;
        MutableState mutableState11 = this.rotateXState;
        MutableState mutableState12 = this.rotateYState;
        // AngleInputHandler takes rotateZState third, ahead of the five axis states. The two handlers
        // use different argument orders, so match each to its own constructor.
        glRenderView2.setOnCommitRotate(new AngleInputHandler(scope2, glRenderView2, (e0_2) mutableState7, (e0_2) mutableState8, (e0_2) mutableState9, (e0_2) mutableState10, (e0_2) mutableState11, (e0_2) mutableState12));
        return Unit.INSTANCE;
    }
}
