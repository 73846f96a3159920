/*
 * Base for fragments whose view binding class is taken from the subclass's generic argument and
 * inflated by reflection in onCreateView. onViewCreated then loads the shared Env and calls
 * initView, initViewModel, initListener and initData in that order.
 */
package com.hyphenate.easeim.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.section.base.BaseFragment;
import com.hyphenate.easeim.util.Env;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * As in the activity base, T must be named directly by the concrete subclass for the superclass
 * lookup to resolve.
 */
public abstract class BaseMiFragment<T extends ViewBinding> extends BaseFragment {
    protected T binding;
    protected Env env;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        Class<T> bindingClass = (Class<T>) type.getActualTypeArguments()[0];
        try {
            // Uses the three-argument inflate with attachToParent set to false, because the
            // fragment framework adds the returned root to container itself.
            Method method = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (T) method.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("nmb",e.toString());
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If Env.getEnv throws, the exception is dropped and env stays null. getEnv then returns
        // that null.
        if (env == null) {
            try {
                env = Env.getEnv();
            } catch ( IllegalAccessException e) {
            }
        }

        initView();
        initViewModel();
        initListener();
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    public Env getEnv() {
        return env;
    }

    protected void initArgument() {}

    /**
     * The only required hook. It runs first, once binding is set and env has been fetched.
     */
    public abstract void initView();

    protected void initViewModel() {

    }

    protected void initListener() {}

    protected void initData() {}

}
