/*
 * Supplies a header map for a given source; the result may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.vf.s.m;

import java.util.Map;

public interface HeadersProvider {
    @Nullable
    Map<? extends String, ? extends String> getHeaders(m source);
}
