/*
 * RecyclerView adapter in the refresh scope that binds audio Track rows to AudioTrackViewHolder,
 * marks the row whose data id matches the playing model, and forwards row clicks to a
 * TrackListListener.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class TrackListAdapter extends BaseRefreshAdapter<Track> implements IRefreshAdapter<Track> {

    public TrackListListener holderHost;
    public final LayoutInflater inflater;
    public AudioTrackViewHolder.ItemClickListener clickListener;
    public PlayableModel playingModel = null;

    @Inject
    public TrackListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Always reports non-empty, however many tracks dataList holds.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudioTrackViewHolder) {
            AudioTrackViewHolder audioHolder = (AudioTrackViewHolder) holder;
            Track track = dataList.get(position);
            // Example: with a playing model of data id 42, only rows whose track has id 42 are
            // bound as playing, and a null model marks none.
            boolean playing = playingModel != null && playingModel.getDataId() == track.getDataId();
            audioHolder.bind(track, clickListener, playing, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_audio_track, parent, false);
        return new AudioTrackViewHolder(itemView);
    }

    /**
     * notifyChange is not used; every reset goes through updateData with null as the second
     * argument.
     */
    @Override
    public void resetList(List<Track> dataList, boolean notifyChange) {
        updateData(dataList, null);
    }

    public List<Track> getDataList() {
        return dataList;
    }

    /**
     * Only stores the model, so rows already bound keep their playing state until they are bound
     * again.
     */
    public void setPlayingModel(PlayableModel playingModel) {
        this.playingModel = playingModel;
    }

    /**
     * Must run before rows are bound, since each holder gets clickListener and it stays null until
     * this call. The listener reads dataList and holderHost at click time.
     */
    public void setHost(TrackListListener holderHost) {
        this.holderHost = holderHost;
        clickListener = new AudioTrackViewHolder.ItemClickListener() {
            @Override
            public void onClick(int position) {
                TrackListAdapter.this.holderHost.onTracksChanged(dataList, position);
            }
        };
    }
}
