/*
 * Holds the public fields for one tacit item, including its list of TacitNode entries; it has no
 * behaviour of its own.
 */
package unnamed;

import com.wellatro.apidatasource.api.lovereward.response.TacitNode;

import java.util.List;

public class TacitInfo {
    public String title;

    public String subtitle;

    public int type;

    public String url;

    public boolean selected;

    public int count;

    public List<TacitNode> nodes;
}
