/*
 * Contract for building a Card from a JSON object that must not be null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

public interface JsonCardFactory {
    Card createFrom(@NonNull JSONObject json);
}
