/*
 * A holder for an audio album card. bind fills a cover image and a title, summary and count layout
 * from the wrapped card. A click on the whole item opens the album detail page and submits a click
 * report. The album field set by bind is what onClick reads, so a holder that was never given an
 * album ignores clicks.
 */
package unnamed;

import com.wellatro.report.Report;
import com.jalrelia.wellatro.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.widget.xima.XiMaFMVerticalChildListContentLayout;

public class XimaAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public XiMaFMAlbumCard album;
    public YdNetworkImageView coverImage;
    public XiMaFMVerticalChildListContentLayout channelLayout;

    public XimaAlbumViewHolder(View itemView) {
        super(itemView);
        coverImage = (YdNetworkImageView) itemView.findViewById(R.id.coverImage);
        channelLayout = (XiMaFMVerticalChildListContentLayout) itemView.findViewById(R.id.channelLayout);
        // The whole item view is the click target, not its individual children.
        itemView.setOnClickListener(this);
    }

    public void bind(CommentViewItem<?> data) {

        // Items whose payload is not an album card leave every field untouched, so a reused holder
        // keeps its previous album and keeps responding to clicks for it.
        if (data != null && data.data instanceof XiMaFMAlbumCard) {
            album = (XiMaFMAlbumCard) data.data;

            // Requests the cover at 272 by 272; the other builder options are passed through
            // unchanged.
            coverImage.withImageUrl(album.image)
                    .withImageSize(5)
                    .withCustomizedImageSize(272, 272)
                    .withDirectUrl(false)
                    .build();


            // Play and track counts are turned into display strings by CountFormatter before being
            // shown.
            channelLayout.setTitle(album.title)
                    .setContent(album.summary, 2)
                    .setListeners(CountFormatter.formatPlayCount(album.playNumber))
                    .setEpisodes(CountFormatter.formatCount(album.includeTrackCount));
        }
    }


    @Override
    public void onClick(View v) {
        if (album == null) {
            return;
        }
        // The report element records the album as the audio source with action source 13 and is
        // handed to the launched page.
        MediaReportElement mediaReportElement = MediaReportElement.newInstance().fromAudioCard(album).actionSrc(13);
        XimaRouterActivity.launchToAlbumDetailPage(itemView.getContext(), album.docid, album.cType,
                album, null, mediaReportElement);
        // The action, page and card codes are fixed for this click; the card type, doc id, page id
        // and channel name identify the item clicked.
        new Report.Builder(26)
                .page(302)
                .card(102)
                .cType(album.cType)
                .docId(album.docid)
                .pageId(album.pageId)
                .channelName(album.channelName)
                .submit();
    }

}
