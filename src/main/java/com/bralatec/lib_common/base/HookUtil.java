package com.bralatec.lib_common.base;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Swaps framework singletons in this process by reflection so that activity launches pass through
 * code here. The class and field names are internal, so any lookup below can throw.
 */
public class HookUtil {
    private static final String TAG = "HookUtil";

    private Context context;

    private Class<?> proxyActivity;

    public HookUtil(Context base){
        this.context=base;
    }



    /**
     * Logs each call, then forwards it unchanged to the wrapped object, so the real manager's
     * behaviour is kept.
     */
    private class AmsInvocationHandler implements InvocationHandler{
        // 被代理的 IActivityTaskManager 对象
        private Object iActivityManagerObject;

        private AmsInvocationHandler(Object iActivityManagerObject) {
            this.iActivityManagerObject = iActivityManagerObject;
        }

        // 调用 IActivityTaskManager 的方法（如 startActivity）时会先来到这里
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable{
            if (args != null) {
                for(int i=0;i<args.length;i++){
                    Log.d("HookUtil", "i="+i+"&o="+args[i]);
                }
            }
            Log.d(TAG, method.getName());
            if ("startActivity".contains(method.getName())) {
                Log.d(TAG, "Activity已经开始启动 " + Arrays.toString(args));

            }
            // The real result is passed back as is. An exception from the real method is
            // unwrapped, so callers of the proxy see the original type.
            try {
                return method.invoke(iActivityManagerObject, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    /**
     * Replaces the instance cached in the singleton with a proxy. If mInstance is still null,
     * nothing is replaced. Any failure is logged and swallowed, so the caller cannot tell whether
     * the hook took effect.
     */
    public void hook1(){
        // step 1：获取 ActivityTaskManager 中的单例 IActivityManagerSingleton 及其 mInstance

        try {
            // 单例 IActivityManagerSingleton 位于 ActivityTaskManager 类中
            Class<?> activityTaskManagerClass = Class.forName("android.app.ActivityTaskManager");
            //获取 ActivityTaskManager 类中属性名为"IActivityManagerSingleton"的属性
            Field activityManagerSingletonField = activityTaskManagerClass.getDeclaredField("IActivityManagerSingleton");
            //该属性不可直接访问，所以要 setAccessible(true)
            activityManagerSingletonField.setAccessible(true);
            // 获取字段值,实际上就是在获取 IActivityManagerSingleton的值
            Object IActivityManagerSingletonObject = activityManagerSingletonField.get(null);
            Log.e(TAG, "IActivityManagerSingleton=" + IActivityManagerSingletonObject);
            //接着，IActivityManagerSingleton 是 Singleton，要去找其中保存的实例
            Class<?> singletonClass = Class.forName("android.util.Singleton");
            //在 Singleton 类中获取 mInstance 对象
            Field singletonInstanceField = singletonClass.getDeclaredField("mInstance");
            //设置这个 mInstance 可通过访问
            singletonInstanceField.setAccessible(true);
            //通过反射获取 IActivityManagerSingleton 对象的 mInstance 属性，就可以拿到当前的 ActivityTaskManager 对象了
            Object ActivityTaskManagerObject = singletonInstanceField.get(IActivityManagerSingletonObject);
            Log.e(TAG, "ActivityTaskManager=" + ActivityTaskManagerObject);

//        step 2：创建 IActivityTaskManager 的动态代理对象，并偷梁换柱
            if (ActivityTaskManagerObject != null&&IActivityManagerSingletonObject!=null) {
                //获取 IActivityTaskManager 接口
                Class<?> aClassIActivityManager = Class.forName("android.app.IActivityTaskManager");
                //获取当前线程的 ClassLoader
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                //创建动态代理对象，创建的是 IActivityTaskManager 的动态代理
                InvocationHandler iActivityManagerInvocationHandler = new AmsInvocationHandler(ActivityTaskManagerObject);
                // The interface must be visible to the context class loader. Otherwise
                // newProxyInstance throws, and the catch below absorbs it.
                Object iActivityManageProxy = Proxy.newProxyInstance(
                        classLoader,
                        new Class[]{aClassIActivityManager},
                        iActivityManagerInvocationHandler);
                //step 3：用代理对象替换单例的 mInstance
                singletonInstanceField.set(IActivityManagerSingletonObject,iActivityManageProxy);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Hook Error2", e);
        }
    }
    /**
     * Unlike hook1, failures propagate to the caller. After the swap, every activity created
     * through ActivityThread passes through ApplicationInstrumentation.newActivity. A second call
     * wraps the wrapper.
     */
    public void hook2() throws Exception{
//        step 1: 获取 ActivityThread 对象
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
//        ActivityThread类中有一个静态方法 currentActivityThread，利用这个静态方法可以得到 ActivityThread 对象
        Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
//        把这个方法设置可以访问
        currentActivityThreadMethod.setAccessible(true);
//        通过 invoke 调用这个方法，得到 ActivityThread 对象
        Object currentActivityThreadObject = currentActivityThreadMethod.invoke(null);
//        step 2：获取 android.app.Instrumentation 对象
//        get mInstrumentation from ActivityThread
//        获取 ActivityThread 类对象中的 mInstrumentation 属性
        Field mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
//        设置可以访问
        mInstrumentationField.setAccessible(true);
//        得到 Instrumentation 对象
        Instrumentation mInstrumentationObject = (Instrumentation) mInstrumentationField.get(currentActivityThreadObject);
//        step 3：偷梁换柱
//        偷梁换柱, 用 ApplicationInstrumentation 替换
//        创建 Instrumentation 的子类 ApplicationInstrumentation ，把 ApplicationInstrumentation 的构造函数参数设置成 mInstrumentationObject
        ApplicationInstrumentation applicationInstrumentation = new ApplicationInstrumentation(mInstrumentationObject);
//        反射，将 ApplicationInstrumentation 的对象 设置进 ActivityThread 的属性 mInstrumentation 中
        mInstrumentationField.set(currentActivityThreadObject, applicationInstrumentation);
    }

    /**
     * Only newActivity is overridden. Every other Instrumentation method runs the inherited code
     * on this instance, not on mBase.
     */
    public  class ApplicationInstrumentation extends Instrumentation {
        private static final String TAG = "ApplicationInstrumentation";
        Instrumentation mBase;

        public ApplicationInstrumentation(Instrumentation base) {
            mBase = base;
        }

        @Override
        public Activity newActivity(ClassLoader cl, String className,Intent intent)
        throws InstantiationException, IllegalAccessException, ClassNotFoundException {
            Log.d("HookUtil","newActivity "+className+" intent "+intent);
            // Only this exact class name is redirected. The intent is passed on unchanged, so the
            // replacement activity receives the extras meant for the original.
            if(className.equals("com.mobile.auth.gatewayauth.LoginAuthActivity")){
                //把一键登录的授权页替换成自定义的 MyLoginAuthActivity 启动
                className="com.bralatec.module_login.ui.activity.MyLoginAuthActivity";
                Log.d("HookUtil","replace with=>"+"com.bralatec.module_login.ui.activity.MyLoginAuthActivity");
            }

            // Creation is delegated to the saved instance, so every other class is built as
            // before.
            return mBase.newActivity(cl, className, intent);
    }
    }



}
