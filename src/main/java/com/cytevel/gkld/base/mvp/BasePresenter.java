/*
 * Presenter base that keeps a weak reference to its screen and wraps it in a dynamic proxy. attach
 * must run before getView, which returns null until then. The proxy implements every
 * MvpView-derived interface declared on the view's class or its superclasses, and each call goes
 * through the current viewRef. After deAttach, or once the view is collected, each call returns a
 * type default.
 */
package com.cytevel.gkld.base.mvp;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * @desc: Presenter基类
 * getView() hands out a stand-in of the view: calls reach the attached screen, and once it is gone
 * (deAttach, or collected) they do nothing, so late network callbacks need no null checks.
 */

public class BasePresenter<V extends MvpView> {

    /**
     * Weak, so the presenter does not keep a finished screen in memory.
     */
    private WeakReference<V> viewRef;
    /**
     * Every proxy reads the presenter's current viewRef, so after a second attach older proxies
     * forward to the new view as well.
     */
    private V proxyView;

    public BasePresenter(Context context) {
    }

    @SuppressWarnings("unchecked")
    public void attach(V view) {
        viewRef = new WeakReference<>(view);
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        // getInterfaces lists only the interfaces a class itself declares, so the loop walks up
        // every superclass.
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            collectViewInterfaces(c, interfaces);
        }
        proxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        V target = viewRef == null ? null : viewRef.get();
                        if (target != null) {
                            try {
                                return method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                // Unwraps the exception so the caller sees the one the view method
                                // threw.
                                throw e.getCause();
                            }
                        }
                        return defaultValue(method.getReturnType());
                    }
                });
    }

    /**
     * The proxy stays in place; only its target is dropped.
     */
    public void deAttach() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return proxyView;
    }

    private static void collectViewInterfaces(Class<?> c, Set<Class<?>> out) {
        for (Class<?> i : c.getInterfaces()) {
            // Keeps MvpView itself and any interface that extends it, and skips unrelated
            // interfaces.
            if (MvpView.class.isAssignableFrom(i)) {
                out.add(i);
            }
        }
    }

    /**
     * The proxy must not return null where a primitive is expected, so primitives get 0, false or
     * '\0'. Example: an int method returns 0 after deAttach; boxed and object types return null.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == char.class) return '\0';
        return null;
    }
}
