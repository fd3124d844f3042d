package app.dravelio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.net.Uri;

import com.mobileslicer.MobileSlicerApp;

import I.d_2;
import I.q_2;

import kotlin.Unit;

import app.importing.ImportScreen;

/**
 * Every $id calls ImportScreen.content with the same arguments. The second
 * invoke argument is unboxed but not used.
 */
public final class ImportScreenLambda implements Function2 {
    public final int $id;
    public final MobileSlicerApp app;
    public final Uri uri;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changed;

    public ImportScreenLambda(MobileSlicerApp mobileSlicerApp, Uri uri, Function0 function0, Function0 function02, int changed, int id) {
        this.$id = id;
        this.app = mobileSlicerApp;
        this.uri = uri;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into changed before d_2.Z, so the low bit is always set in the value passed on.
        int changed = d_2.Z(this.changed | 1);
        switch (this.$id) {
            case 0:
                ImportScreen.content(this.app, this.uri, this.onConfirm, this.onCancel, composer, changed);
                break;
            default:
                ImportScreen.content(this.app, this.uri, this.onConfirm, this.onCancel, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
