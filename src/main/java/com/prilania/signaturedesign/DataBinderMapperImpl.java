/*
 * Turns a layout resource id plus an inflated root view into the matching binding, and a root tag
 * back into a layout id. The static block fills both lookup tables through add before any call can
 * run. getDataBinder rebuilds the expected tag from the layout name, rejects a root whose tag
 * differs, and then constructs the binding for that id.
 */
package com.prilania.signaturedesign;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.signaturedesign.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps each data-binding layout to its binding, checking the root tag as the generator does. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Id to bare name for the eight layouts added below; an id missing here makes getDataBinder
     * return null.
     */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>(8);
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(8);

    static {
        // Static code runs in source order, so the two maps declared above already exist when add
        // is first called.
        add(R.layout.activity_main, "activity_main");
        add(R.layout.activity_signature_lib, "activity_signature_lib");
        add(R.layout.fragment_signature_lib, "fragment_signature_lib");
        add(R.layout.activity_signature_design, "activity_signature_design");
        add(R.layout.layout_signature_preview, "layout_signature_preview");
        add(R.layout.activity_signature_record, "activity_signature_record");
        add(R.layout.fragment_signature_record, "fragment_signature_record");
        add(R.layout.activity_custom_signature, "activity_custom_signature");
    }

    private static void add(int layoutId, String name) {
        LAYOUT_NAMES.put(layoutId, name);
        // Stores the full tag, e.g. "layout/activity_main_0", the same string getDataBinder
        // compares with the root's tag.
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = LAYOUT_NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For fragment_signature_lib only "layout/fragment_signature_lib_0" passes; any other tag
        // raises with the received value in the message.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_signature_lib:
                return new ActivitySignatureLibBindingImpl(component, view);
            case R.layout.fragment_signature_lib:
                return new FragmentSignatureLibBindingImpl(component, view);
            case R.layout.activity_signature_design:
                return new ActivitySignatureDesignBindingImpl(component, view);
            case R.layout.layout_signature_preview:
                return new LayoutSignaturePreviewBindingImpl(component, view);
            case R.layout.activity_signature_record:
                return new ActivitySignatureRecordBindingImpl(component, view);
            case R.layout.fragment_signature_record:
                return new FragmentSignatureRecordBindingImpl(component, view);
            // Reached only for activity_custom_signature, since the null check above limits
            // layoutId to the eight registered ids.
            default:
                return new ActivityCustomSignatureBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null, so no binding is built from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = LAYOUT_IDS.get(tag);
        // Null and unknown tags both give 0; the check also avoids unboxing a null Integer.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // 0 gives "_all", 1 gives "onClickListener", anything else null.
        return localId == BR._all ? "_all" : localId == BR.onClickListener ? "onClickListener" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }
}
