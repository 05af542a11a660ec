/*
 * End icon handler registered with mode 0. Its reset clears the layout's end icon click listener,
 * drawable and content description.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputEndIconReset extends EndIconHandler {
    public TextInputEndIconReset(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout, 0);
    }

    @Override
    public void resetEndIcon() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
