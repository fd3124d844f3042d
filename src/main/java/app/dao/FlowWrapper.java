/*
 * Wraps an upstream flow so that collecting it runs each value through a ProfileListMapper of the
 * kind given by mapperKind before it reaches the caller's collector.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper implements Flow {
    // Selects the mapping applied to each upstream value.
    public final int mapperKind;
    public final Flow upstream;

    /**
     * The upstream arrives typed as p2.g_2 and is kept as a Flow, which is all that collect needs
     * from it.
     */
    public FlowWrapper(p2.g_2 upstream, int i) {
        this.mapperKind = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kinds 0 to 2 map straight across, and 3 or any other value uses mapper kind 3. If the
        // upstream collect suspends, its suspension marker is passed back so the caller suspends
        // too; otherwise collection has finished and Unit is returned.
        switch (this.mapperKind) {
            case 0:
                Object collect = this.upstream.collect(new ProfileListMapper(flowCollector, 0), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new ProfileListMapper(flowCollector, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new ProfileListMapper(flowCollector, 2), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            default:
                Object collect4 = this.upstream.collect(new ProfileListMapper(flowCollector, 3), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
        }
    }
}
