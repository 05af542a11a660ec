/*
 * Creates views from layout tag names and, below API 21, wires the android:onClick attribute by
 * hand. createView first asks the LayoutInflater to build the class by its full name; when that
 * throws InflateException, it falls back to createViewByReflection, which loads the class through
 * the inflater's context class loader and calls its (Context, AttributeSet) constructor.
 * applyDeclaredOnClick reads android:onClick and, if it is present, attaches a
 * DeclaredOnClickListener, creating the view through createView when the caller passes none. The
 * listener finds the named method on the first click by walking the view's context chain, then
 * reuses it.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LegacyViewInflater {

    @Nullable
    public static View createView(final LayoutInflater parent, final String name, final AttributeSet attrs) {
        // An empty or null name yields null without touching the inflater.
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        View view = null;
        try {
            // A null prefix means name must already be a fully qualified class name, such as
            // android.widget.TextView.
            view = parent.createView(name, null, attrs);
        } catch (InflateException e) {
            e.printStackTrace();
            // Only InflateException triggers the reflective retry; any other exception leaves view
            // null.
            view = createViewByReflection(parent, name, attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public static View applyDeclaredOnClick(View view, final String name, final Context context, AttributeSet attrs) {
        // On API 21 and above the view is returned unchanged, so the platform handles onClick
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return view;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.onClick});
        String handler = ta.getString(0);
        if (handler == null) {
            return view;
        }

        if (view == null) {
            // When no view was built yet, one is created here so the listener has something to
            // attach to; if creation fails, null is returned.
            view = createView(LayoutInflater.from(context), name, attrs);
            if (view == null) {
                return null;
            }
        }

        view.setOnClickListener(new DeclaredOnClickListener(view, handler));
        ta.recycle();

        return view;
    }

    public static View createViewByReflection(final LayoutInflater parent, final String name, AttributeSet attrs) {
        View view = null;
        try {
            Context appContext = parent.getContext();
            ClassLoader classLoader = appContext.getClassLoader();
            // asSubclass throws ClassCastException for a class that is not a View, and the catch
            // below turns that into a null result, as it does for a missing class or constructor.
            Class<? extends View> viewClass = classLoader.loadClass(name).asSubclass(View.class);
            if (viewClass != null) {
                Constructor<? extends View> constructor = viewClass.getConstructor(Context.class, AttributeSet.class);
                if (constructor != null) {
                    view = constructor.newInstance(appContext, attrs);

                    if (view instanceof ViewStub) {
                        // Use the same context when inflating ViewStub later.
                        ViewStub viewStub = (ViewStub) view;
                        viewStub.setLayoutInflater(parent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public static class DeclaredOnClickListener implements View.OnClickListener {
        public final View view;
        public final String methodName;

        @Nullable
        public Context context;

        @Nullable
        public Method handler;

        public DeclaredOnClickListener(@NonNull View view, @NonNull String methodName) {
            this.view = view;
            this.methodName = methodName;
        }

        public final void resolveHandler(@Nullable Context context, @NonNull String methodName) {
            // Walks from the given context through each ContextWrapper base context and stops at
            // the first unrestricted one that has a public methodName(View), inherited ones
            // included; that context is kept as the target of the call.
            while (context != null) {
                try {
                    if (!context.isRestricted()) {
                        Method method = context.getClass().getMethod(methodName, View.class);
                        if (method != null) {
                            handler = method;
                            this.context = context;
                            return;
                        }
                    }
                } catch (NoSuchMethodException ignored) {}

                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper)context).getBaseContext();
                } else {
                    context = null;
                }
            }

            // No match was found anywhere in the chain, so the message names the view's id
            // resource entry when the view has an id.
            int id = view.getId();
            String idText = id == View.NO_ID ? "" : " with id '"
                    + view.getContext().getResources().getResourceEntryName(id) + "'";
            throw new IllegalStateException("Could not find method " + methodName
                    + "(View) in a parent or ancestor Context for android:onClick "
                    + "attribute defined on view " + view.getClass() + idText);
        }

        @Override
        public void onClick(@NonNull View view) {
            // The handler is resolved lazily on the first click and kept in handler and context
            // afterwards; resolveHandler throws rather than returning with handler still null.
            if (handler == null) {
                resolveHandler(this.view.getContext(), methodName);
            }

            try {
                // The clicked view is passed to the handler, and reflection failures are rethrown
                // as IllegalStateException carrying the cause.
                handler.invoke(context, view);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Could not execute method for android:onClick", e);
            }
        }
    }
}
