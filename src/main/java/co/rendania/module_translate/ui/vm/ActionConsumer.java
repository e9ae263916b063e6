/*
 * Lets one Consumer stand for two callbacks. The kind chosen at construction picks which static
 * method accept forwards to, and the stored target is passed along with each value.
 */
package co.rendania.module_translate.ui.vm;

import com.idlefish.flutterboost.containers.FlutterContainerManager;
import com.idlefish.flutterboost.containers.FlutterViewContainer;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function0;

public final class ActionConsumer implements Consumer {
    public final int kind;
    /**
     * Typed as Object, so a wrong type shows up only at the casts in accept, which throw
     * ClassCastException.
     */
    public final Object target;

    public ActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Only kind 0 takes the Function0 path. Every other value falls to the default branch.
        switch (this.kind) {
            case 0:
                TransInteractionViewModel.onSynthesizeFailed$lambda$29((Function0) this.target, obj);
                return;
            default:
                FlutterContainerManager.a((StringBuilder) this.target, (FlutterViewContainer) obj);
                return;
        }
    }
}
