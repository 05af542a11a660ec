package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * A simple postcard extends RouteInfo as Base
 */
public final class NavigationPostcard extends RouteInfo {
    public Bundle extras;            // Data to transform
    public int flags = 0;            // Flags of route
    /**
     * Default value; the caller may change it through the public field.
     */
    public int timeout = 300;        // 导航超时时间
    public Uri uri;
    public Object tag;               // A tag prepare for some thing wrong.
    public Bundle optionsCompat;    // The transition animation of activity
    public int enterAnim = -1;
    public int exitAnim = -1;
    public ContextInitializer provider;    // It will be set value, if this postcard was provider.
    public boolean greenChannel;
    public Context context;        // May application OR activity, check instance type before use it.
    public String action;

    /**
     * Construct with path and group.
     *
     * @param path Path of route
     */
    public NavigationPostcard(String path, String group) {
        // Delegates with a null bundle, which the full constructor turns into an empty one, so the
        // with* methods have a bundle to write to.
        this(path, group, null, null);
    }

    public boolean isGreenChannel() {
        return greenChannel;
    }

    /**
     * Navigate without context.
     */
    public Object navigate() {
        return navigate(null);
    }

    /**
     * Navigate with the given context.
     */
    public Object navigate(Context context) {
        return navigateWith(context, null);
    }

    /**
     * Navigate with the given context and callback.
     */
    public Object navigateWith(Context context, NavigationCallback callback) {
        // -1 is passed as the request code for plain navigation; navigateForResultWith passes the
        // caller's code instead.
        return NavigationCenter.getInstance().navigate(context, this, -1, callback);
    }

    /**
     * Navigate for result.
     *
     * @param activity    original context
     * @param requestCode startActivityForResult's param
     */
    public void navigateForResult(Activity activity, int requestCode) {
        navigateForResultWith(activity, requestCode, null);
    }

    /**
     * Navigate for result with callback.
     *
     * @param activity    original context
     * @param requestCode startActivityForResult's param
     */
    public void navigateForResultWith(Activity activity, int requestCode, NavigationCallback callback) {
        NavigationCenter.getInstance().navigate(activity, this, requestCode, callback);
    }

    /**
     * Set context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Set a ContextInitializer while you know the object's instance.
     */
    public NavigationPostcard setProvider(ContextInitializer provider) {
        this.provider = provider;
        return this;
    }

    /**
     * Add tag to postcard
     *
     * @param tag A tag prepare for some thing wrong.
     */
    public NavigationPostcard setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Set special uri
     */
    public NavigationPostcard setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * A null bundle is ignored, so extras keep their current non-null value. A non-null bundle is
     * stored as given, not merged.
     */
    public NavigationPostcard setExtras(Bundle bundle) {
        if (null != bundle) this.extras = bundle;
        return this;
    }

    /**
     * Put a value into the extras bundle.
     */
    public NavigationPostcard withBoolean(@Nullable String mark, boolean value) {
        // The with* methods write straight into extras, which the constructor and setExtras keep
        // non-null. Keys may be null.
        extras.putBoolean(mark, value);
        return this;
    }

    public NavigationPostcard withByte(@Nullable String mark, byte value) {
        extras.putByte(mark, value);
        return this;
    }

    public NavigationPostcard withDouble(@Nullable String mark, double value) {
        extras.putDouble(mark, value);
        return this;
    }

    public NavigationPostcard withFloat(@Nullable String mark, float value) {
        extras.putFloat(mark, value);
        return this;
    }

    public NavigationPostcard withInt(@Nullable String mark, int value) {
        extras.putInt(mark, value);
        return this;
    }

    public NavigationPostcard withLong(@Nullable String mark, long value) {
        extras.putLong(mark, value);
        return this;
    }

    public NavigationPostcard withSerializable(@Nullable String mark, @Nullable Serializable value) {
        extras.putSerializable(mark, value);
        return this;
    }

    public NavigationPostcard withShort(@Nullable String mark, short value) {
        extras.putShort(mark, value);
        return this;
    }

    public NavigationPostcard withString(@Nullable String mark, @Nullable String value) {
        extras.putString(mark, value);
        return this;
    }

    /**
     * Can only be switched on here; no method in this class resets it.
     */
    public NavigationPostcard enableGreenChannel() {
        this.greenChannel = true;
        return this;
    }

    public String getAction() {
        return action;
    }

    public Context getContext() {
        return context;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        // The route fields from the superclass are appended after a newline.
        return "Postcard{"
                + "uri=" + uri
                + ", tag=" + tag
                + ", mBundle=" + extras
                + ", flags=" + flags
                + ", timeout=" + timeout
                + ", provider=" + provider
                + ", greenChannel=" + greenChannel
                + ", optionsCompat=" + optionsCompat
                + ", enterAnim=" + enterAnim
                + ", exitAnim=" + exitAnim
                + "}\n" + super.toString();
    }

    public Bundle getOptionsCompat() {
        return optionsCompat;
    }

    public ContextInitializer getProvider() {
        return provider;
    }

    public Object getTag() {
        return tag;
    }

    public int getTimeout() {
        return timeout;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * A null bundle becomes a new empty Bundle. A given bundle is kept by reference.
     */
    public NavigationPostcard(String path, String group, Uri uri, Bundle bundle) {
        setPath(path);
        setGroup(group);
        setUri(uri);
        this.extras = (null == bundle ? new Bundle() : bundle);
    }

}
