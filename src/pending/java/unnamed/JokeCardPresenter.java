/*
 * Handles user actions on joke cards in a news list: thumb-ups, comment and detail screens, tags,
 * profiles, author follows and event reporting. onResult must run first, because it stores the
 * context, adapter and RefreshData that the handlers read, and several handlers cast that context
 * to Activity. Follow calls share the followInProgress flag so only one runs at a time, and their
 * outcomes are broadcast on EventBus as CommentFollowEvent.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.IThumpUpHelper;
import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.report.card.CardReporter;
import com.wellatro.news.util.ContextUtil;

public class JokeCardPresenter
  implements CardCallback<JokeCard>, CardBindListener<JokeCard>, IThumpUpHelper<JokeCard>, CardReporter<UgcJokeCard>
{
  public Context context;
  /**
   * Set by followAuthor through compareAndSet. It is cleared when the token is empty, when the
   * cast fails, when the follow call errors or emits, or when login is cancelled in onOpenDetail.
   */
  public final AtomicBoolean followInProgress = new AtomicBoolean(false);
  public String name;
  /**
   * Stays 0 unless the context passed to onResult implements PageEnumAware.
   */
  public int pageEnumId;
  public NewsAdapter presenter;
  public RefreshData refreshData;
  
  public JokeCardPresenter(String name)
  {
    this.name = name;
  }
  
  public static JokeCardPresenter newInstance(String name)
  {
    return new JokeCardPresenter(name);
  }
  
  public final void sendCardFeedback(JokeCard card)
  {
    CardClickReporter.getInstance().reportClickObjectEvent(this.refreshData.uniqueId, card);
  }
  
  public void reportShare(JokeCard card)
  {
    ContentValues values = new ContentValues();
    if (!CharSequenceUtils.isEmpty(card.impId)) {
      values.put("impid", card.impId);
    }
    values.put("itemid", card.id);
    values.put("logmeta", card.log_meta);
    ReportProxy.logEvent(ContextUtil.getContext(), "jokeShare");
  }
  
  /**
   * A card already marked up reports event 3080 and a cancel. Otherwise the scoped event carries
   * group and channel ids from refreshData, which must be set.
   */
  @Override
  public void reportThumbUpDoc(JokeCard card)
  {
    if (card.isUp)
    {
      EventLogger.reportCardEventWithIds(3080, null, card, this.pageEnumId, getDisplayCode(card));
      ReportProxy.cancelThumbUp(this.context);
      return;
    }
    EventLogger.reportScopedEvent(this.pageEnumId, this.refreshData.groupId, this.refreshData.groupFromId, card.id, this.refreshData.channel.id, card.log_meta, card.impId, this.refreshData.channel.fromId, card.cType, getDisplayCode(card), card);
    ReportProxy.reportThumbUp(this.context);
  }
  
  /**
   * Marks the doc read and opens NewsActivity scrolled to the comments. The context must be an
   * Activity, and unlike onOpenComments, refreshData must be non-null.
   */
  public void onCardShare(JokeCard card)
  {
    if (card == null) {
      return;
    }
    AppSession.getInstance().addReadDocId(card.cType, card.id);
    Intent intent = new Intent(this.context, NewsActivity.class);
    intent.putExtra("newsData", card);
    intent.putExtra("source_type", this.refreshData.sourceType);
    intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.Joke);
    intent.putExtra("scroll_to_comment", true);
    ((Activity)this.context).startActivity(intent);
    ((Activity)this.context).overridePendingTransition(0, 0);
  }
  
  @Override
  public void onCardUnbound(UgcJokeCard card, CardReporter.ReportContext reportContext) {}
  
  public void onCommentLike(JokeCard card)
  {
    String str = this.name;
    // The action label is name plus LikeComment, so a presenter named joke reports
    // jokeLikeComment; event 902 is sent only from a HipuBaseAppCompatActivity.
    ReportProxy.reportActionEvent(ContextUtil.getContext(), "likeComment", str + "LikeComment");
    if ((this.context instanceof HipuBaseAppCompatActivity))
    {
      CommonModule commonModule = CommonModule.getInstance();
      EventLogger.reportBuiltEvent(902, this.pageEnumId, card, null, null, 0, null, getDisplayCode(card), commonModule.fromSource, commonModule.channelId);
    }
  }
  
  /**
   * Only queries whether the author is already followed. It stops for a missing author token, for
   * no account, or for the user's own card, and any exception in those checks, such as a null
   * mAuthorInfo, also ends it silently. An error is reported as not followed.
   */
  @Override
  public void onFollowRequest(UgcJokeCard card, final CardReporter.ReportContext reportContext)
  {
    if (card == null) {
      return;
    }
    try
    {
      if ((CharSequenceUtils.isEmpty(card.mAuthorInfo.utk)) || (AccountManager2.getInstance().getAccount() == null)) {
        return;
      }
      if (card.mAuthorInfo.utk.equals(AccountManager2.getInstance().getAccount().userToken)) {
        return;
      }
    }
    catch (Exception e)
    {
      return;
    }
    final String authorToken = card.mAuthorInfo.utk;
    FriendUseCases.queryFollowState().execute(new FriendListParams(card.mAuthorInfo.utk), new DefaultDisposableObserver<Boolean>()
    {
      @Override
      public void onError(Throwable error)
      {
        if (reportContext != null) {
          reportContext.onFollowStateChanged(false, false);
        }
        EventBus.getDefault().post(new CommentFollowEvent(authorToken, false, false));
      }
      
      @Override
      public void onNext(Boolean followed)
      {
        if (reportContext != null) {
          reportContext.onFollowStateChanged(followed, false);
        }
        EventBus.getDefault().post(new CommentFollowEvent(authorToken, false, followed.booleanValue()));
      }
    });
  }
  
  /**
   * Null or down-voted cards are refused with false. Group ids are copied and the card is marked
   * up before the request, so the wrapper sends them. The observer ignores the response, and true
   * is returned before the server answers.
   */
  @Override
  public boolean thumbUpDoc(JokeCard card)
  {
    if ((card == null) || (card.isDown)) {
      return false;
    }
    copyGroupInfo(card);
    card.thumbUp();
    new ThumbUpUseCase(getLifecycleOwner2(), Schedulers.io(), AndroidSchedulers.mainThread()).execute(CardWrapper.of(card, this.refreshData.sourceType, this.refreshData.channel.id), new DefaultDisposableObserver<ThumbUpResponse>() {});
    return true;
  }
  
  /**
   * Opens the immersive view first, then reports the click object; both steps need refreshData to
   * be set.
   */
  @Override
  public void onOpenAmazing(JokeCard card)
  {
    if (card == null) {
      return;
    }
    showShareDialog(card);
    sendCardFeedback(card);
  }
  
  @Override
  public void onOpenComments(JokeCard card)
  {
    if (card == null) {
      return;
    }
    AppSession.getInstance().addReadDocId(card.cType, card.id);
    Intent intent = new Intent(this.context, NewsActivity.class);
    intent.putExtra("newsData", card);
    // Null-safe here: without refreshData the source type is 0 and no push meta is attached. A
    // push meta is added only when YdPushUtil accepts it.
    intent.putExtra("source_type", this.refreshData == null ? 0 : this.refreshData.sourceType);
    intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.Joke);
    intent.putExtra("scroll_to_comment", false);
    PushMeta pushMeta;
    if (this.refreshData == null) {
      pushMeta = null;
    } else {
      pushMeta = this.refreshData.pushMeta;
    }
    if ((pushMeta != null) && (YdPushUtil.isValid(pushMeta))) {
      intent.putExtra("push_meta", pushMeta);
    }
    ((Activity)this.context).startActivity(intent);
    ((Activity)this.context).overridePendingTransition(0, 0);
  }
  
  /**
   * Follows the card's author, sending a guest to login first and following on success. The
   * account must be non-null, and a null card reaches followAuthor, which ignores it.
   */
  @Override
  public void onOpenDetail(UgcJokeCard card, CardReporter.ReportContext reportContext)
  {
    final UgcJokeCard ugcCard = card;
    HipuAccount account = AccountManager2.getInstance().getAccount();
    LoginCallback loginCallback = new LoginCallback()
    {
      @Override
      public void onLoginCanceled()
      {
        JokeCardPresenter.this.followInProgress.set(false);
      }
      
      @Override
      public void onLoginSuccess(Intent data)
      {
        JokeCardPresenter.this.followAuthor(ugcCard);
      }
    };
    if (account.isGuest()) {
      ServiceLocator.get(AccountManager.class).startLogin(this.context, loginCallback, -1, NormalLoginPosition.USER_PROFILE);
    } else {
      followAuthor(ugcCard);
    }
  }
  
  @Override
  public void onProfileClick(UgcJokeCard card, CardReporter.ReportContext reportContext)
  {
    if (card == null) {
      return;
    }
    if (CharSequenceUtils.isEmpty(card.mAuthorInfo.utk)) {
      return;
    }
    // The user's own profile reports 910 with showProfile and anyone else's reports 913 with
    // showProfileGuest; page 17 is fixed in both. The account is dereferenced without a null
    // check.
    int i = 913;
    String str;
    if (CharSequenceUtils.contentEquals(card.mAuthorInfo.utk, AccountManager2.getInstance().getAccount().userToken))
    {
      i = 910;
      str = "showProfile";
    }
    else
    {
      str = "showProfileGuest";
    }
    ReportProxy.logEventWithValue(ContextUtil.getContext(), str, 17);
    new UserActionReporter.Builder(i).page(17).channelId(this.refreshData.channel.id).fromId(this.refreshData.channel.fromId).groupId(this.refreshData.groupId).groupFromId(this.refreshData.groupFromId).docId(card.id).dispatch();
    ProfileFeedActivityV2.launchActivity(this.context, card.mAuthorInfo.utk);
  }
  
  /**
   * Must run before the other handlers. refreshAdapter has to be a NewsAdapter, or the cast
   * throws.
   */
  @Override
  public void onResult(AdvertisementDelegate delegate)
  {
    this.context = delegate.context;
    this.presenter = ((NewsAdapter)delegate.refreshAdapter);
    this.refreshData = delegate.refreshData;
    if ((this.context instanceof PageEnumAware)) {
      this.pageEnumId = ((PageEnumAware)this.context).getPageEnumId();
    }
  }
  
  public void onTagClick(JokeCard card, String tag)
  {
    if (card == null) {
      return;
    }
    Channel channel = new Channel();
    channel.name = tag;
    if ((this.context instanceof Activity))
    {
      Activity activity = (Activity)this.context;
      if ((activity instanceof HipuBaseAppCompatActivity)) {
        // Casts the activity to PageEnumAware, so a HipuBaseAppCompatActivity that does not
        // implement it throws here.
        EventLogger.reportTagEvent(tag, ((PageEnumAware)activity).getPageEnumId(), getDisplayCode(card));
      }
      // The rename to tagged_joke is written onto the card and stays after the keyword page opens.
      if ("joke".equals(card.cType)) {
        card.cType = "tagged_joke";
      }
      ChannelNavigator.launchKeywordPage(activity, channel.name, channel, card.cType, "", "tag");
    }
    ContentValues values = new ContentValues();
    values.put("logmeta", card.log_meta);
    if (!CharSequenceUtils.isEmpty(card.impId)) {
      values.put("impid", card.impId);
    }
    values.put("itemid", card.id);
    values.put("tag", tag);
    ReportProxy.logEvent(ContextUtil.getContext(), "clickJokeTag");
  }
  
  public final void followAuthor(JokeCard card)
  {
    if (card == null) {
      return;
    }
    // Only one follow runs at a time; a call made while another is pending returns at once.
    if (!this.followInProgress.compareAndSet(false, true)) {
      return;
    }
    final UgcJokeCard ugcCard;
    try
    {
      // A card that is not a UgcJokeCard, or that has no author info, throws here and the flag is
      // reset.
      ugcCard = (UgcJokeCard)card;
      if (CharSequenceUtils.isEmpty(ugcCard.mAuthorInfo.utk))
      {
        this.followInProgress.set(false);
        return;
      }
    }
    catch (Exception e)
    {
      this.followInProgress.set(false);
      return;
    }
    FriendUseCases.follow().execute(new FriendListParams(ugcCard.mAuthorInfo.utk), new DefaultDisposableObserver<List<UserFriend>>()
    {
      @Override
      public void onError(Throwable error)
      {
        EventBus.getDefault().post(new CommentFollowEvent(ugcCard.mAuthorInfo.utk, false, false));
        JokeCardPresenter.this.followInProgress.set(false);
        FollowErrorHandler.showFollowError(error);
      }
      
      @Override
      public void onNext(List<UserFriend> friends)
      {
        EventBus.getDefault().post(new UpdateFansCountEvent(ugcCard.mAuthorInfo.utk, 0));
        EventBus.getDefault().post(new CommentFollowEvent(ugcCard.mAuthorInfo.utk, false, true));
        JokeCardPresenter.this.followInProgress.set(false);
      }
    });
    // Posted right after the request starts, with the second flag true; the observer's events
    // carry it false, and their third flag gives the outcome.
    EventBus.getDefault().post(new CommentFollowEvent(ugcCard.mAuthorInfo.utk, true, false));
    new UserActionReporter.Builder(917).page(17).cardCode(getDisplayCode(card)).impId(ugcCard.impId).dispatch();
  }
  
  /**
   * Reports event 3058, then shows the card with the adapter and with refreshData's source type
   * and keyword.
   */
  public final void showShareDialog(JokeCard card)
  {
    EventLogger.reportCardEventWithSource(3058, null, card);
    Context ctx = this.context;
    NewsAdapter adapter = this.presenter;
    ImmerseTracker.show(ctx, card, adapter, this.refreshData.sourceType, this.refreshData.keyword);
  }
  
  public Comment getFirstAmazingComment(JokeCard card)
  {
    if (card == null) {
      return null;
    }
    List<Comment> comments = card.amazing_comments;
    // A null card, a null list and an empty list all give null; otherwise the first comment is
    // returned.
    if ((comments != null) && (!comments.isEmpty())) {
      return comments.get(0);
    }
    return null;
  }
  
  public final int getDisplayCode(JokeCard card)
  {
    // displayType 13 maps to card code 90 and every other value to 41; the card must be non-null.
    if (card.displayType == 13) {
      return 90;
    }
    return 41;
  }
  
  public final LifecycleOwner getLifecycleOwner2()
  {
    // Falls back to the context as the LifecycleOwner when the adapter has no presenter; the
    // presenter field must already be set by onResult.
    if (this.presenter.getPresenter() == null) {
      return (LifecycleOwner)this.context;
    }
    return this.presenter.getPresenter().getLifecycleOwner();
  }
  
  public final void copyGroupInfo(JokeCard card)
  {
    // Overwrites the card's group ids with those of the current list.
    card.groupId = this.refreshData.groupId;
    card.groupFromId = this.refreshData.groupFromId;
  }
  
  public void onJokeComment(JokeCard card)
  {
    copyGroupInfo(card);
    ContentValues values = new ContentValues();
    if (!CharSequenceUtils.isEmpty(card.impId)) {
      values.put("impid", card.impId);
    }
    values.put("itemid", card.id);
    if (card.log_meta != null) {
      values.put("logmeta", card.log_meta);
    }
    // Event 904 goes out only from a HipuBaseAppCompatActivity that is not finishing, and it reads
    // the page id from the context rather than from pageEnumId.
    if ((this.context instanceof HipuBaseAppCompatActivity) && (!((Activity)this.context).isFinishing()))
    {
      CommonModule commonModule = CommonModule.getInstance();
      EventLogger.reportBuiltEvent(904, ((PageEnumAware)this.context).getPageEnumId(), card, null, null, 0, null, getDisplayCode(card), commonModule.fromSource, commonModule.channelId);
    }
  }
}
