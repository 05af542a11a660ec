/*
 * Caches, for each parser class, the map from attribute key to the reflective setter that
 * BaseViewParser invokes. One cache holds attribute setters and the other holds bind-data methods.
 * Each map is built on first request from the method lists registered with Chameleon for the class
 * and its superclasses. Ancestors are processed first, so a key registered lower in the hierarchy
 * replaces an inherited one. The shared instance comes from getInstance.
 */
package com.wellatro.chameleon.parser.view;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.annotation.SetAttributeMethod;
import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewParserManager {

    public Map<Class, Map<String, SetAttributeMethod>> setParamMethodMap = new HashMap<>();
    public Map<Class, Map<String, SetAttributeMethod>> bindDataMethodMap = new HashMap<>();

    public Map<String, SetAttributeMethod> getSetAttributeMethodList(Class<?> clazz) {
        if (!setParamMethodMap.containsKey(clazz)) {
            Map<String, SetAttributeMethod> methodList = new HashMap<>();
            // Superclasses are filled in first and the class's own list last. For TextViewParser
            // the order is Object (if it has a list), then BaseViewParser's padding, bg, id and
            // visibility entries, then TextViewParser's own entries.
            processSetAttributeParentClass(clazz, clazz.getSuperclass(), methodList);
            // The map is cached before the class's own entries are added. It is the same object,
            // so the cached map still receives them.
            setParamMethodMap.put(clazz, methodList);

            List<SetAttributeMethodInfo> setAttributeMethodInfoList = Chameleon.getInstance().getSetAttributeMethodMap().get(clazz);
            processMethodInfoList(clazz, setAttributeMethodInfoList, methodList);
        }
        return setParamMethodMap.get(clazz);
    }

    public Map<String, SetAttributeMethod> getBindDataMethodList(Class<?> clazz) {
        if (!bindDataMethodMap.containsKey(clazz)) {
            Map<String, SetAttributeMethod> methodList = new HashMap<>();
            processBindDataParentClass(clazz, clazz.getSuperclass(), methodList);
            bindDataMethodMap.put(clazz, methodList);

            List<SetAttributeMethodInfo> setAttributeMethodInfoList = Chameleon.getInstance().getBindDataMethodMap().get(clazz);
            processMethodInfoList(clazz, setAttributeMethodInfoList, methodList);
        }
        return bindDataMethodMap.get(clazz);
    }

    public final void processSetAttributeParentClass(Class<?> originalClass, Class<?> currClass, Map<String, SetAttributeMethod> methodList) {
        if (currClass != null) {
            Class<?> superClass = currClass.getSuperclass();
            // Recursing before processing makes the topmost class apply first, so entries from
            // nearer classes overwrite it.
            processSetAttributeParentClass(originalClass, superClass, methodList);
            List<SetAttributeMethodInfo> setAttributeMethodInfoList = Chameleon.getInstance().getSetAttributeMethodMap().get(currClass);
            processMethodInfoList(originalClass, setAttributeMethodInfoList, methodList);
        }
    }

    public final void processBindDataParentClass(Class<?> originalClass, Class<?> currClass, Map<String, SetAttributeMethod> methodList) {
        if (currClass != null) {
            Class<?> superClass = currClass.getSuperclass();
            processBindDataParentClass(originalClass, superClass, methodList);
            List<SetAttributeMethodInfo> setAttributeMethodInfoList = Chameleon.getInstance().getBindDataMethodMap().get(currClass);
            processMethodInfoList(originalClass, setAttributeMethodInfoList, methodList);
        }
    }

    public final void processMethodInfoList(Class<?> clazz, List<SetAttributeMethodInfo> setAttributeMethodInfoList, Map<String, SetAttributeMethod> methodList) {
        // A class with no registered methods contributes nothing.
        if (setAttributeMethodInfoList == null) {
            return;
        }
        for (SetAttributeMethodInfo methodInfo : setAttributeMethodInfoList) {
            try {
                // The lookup is done on the original class, not the declaring one, so getMethod
                // also finds a public inherited or overriding method with these parameter types. A
                // missing method is printed and its key is left out.
                Method method = clazz.getMethod(methodInfo.methodName, methodInfo.view, methodInfo.value, methodInfo.valueParser);
                SetAttributeMethod setAttributeMethod = new SetAttributeMethod(method, methodInfo.view, methodInfo.value, methodInfo.valueParser);
                methodList.put(methodInfo.key, setAttributeMethod);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    public static class InnerClass {
        /**
         * This holder class creates the instance when getInstance first loads it.
         */
        public static ViewParserManager INSTANCE = new ViewParserManager();
    }

    public static ViewParserManager getInstance() {
        return InnerClass.INSTANCE;
    }
}
