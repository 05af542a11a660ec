/*
 * Sets the dependencies of a ProfilePagePresenter from outside it, one static method per field,
 * and keeps no state of its own, so the methods can run in any order and on any number of
 * presenters.
 */
package unnamed;

import com.wellatro.news.profile.ProfilePagePresenter;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;

/**
 * Each method writes one dependency straight into the matching presenter field, with no null
 * check. Those fields must stay reachable from this package for this to compile.
 */
public final class ProfilePagePresenterInjector implements MembersInjector<ProfilePagePresenter> {
  /**
   * Calling this again replaces the earlier task, so the last call before the presenter reads the
   * field decides what it holds.
   */
  public static void injectGetUserInfoTask(ProfilePagePresenter instance, GetUserInfoTask getUserInfoTask) {
    instance.getUserInfoTask = getUserInfoTask;
  }

  /**
   * The parameter type, NameCheckUseCase, is what decides what can be passed here, whatever the
   * field name suggests.
   */
  public static void injectAccuseUserTask(ProfilePagePresenter instance, NameCheckUseCase accuseUserTask) {
    instance.accuseUserTask = accuseUserTask;
  }

  public static void injectCreateFollowingTask(ProfilePagePresenter instance,
      UserFriendsUseCase createFollowingTask) {
    instance.createFollowingTask = createFollowingTask;
  }

  public static void injectDeleteFollowingTask(ProfilePagePresenter instance,
      UserFriendListUseCase deleteFollowingTask) {
    instance.deleteFollowingTask = deleteFollowingTask;
  }

  public static void injectGetFollowingStateTask(ProfilePagePresenter instance,
      FriendCheckUseCase getFollowingStateTask) {
    instance.getFollowingStateTask = getFollowingStateTask;
  }

  public static void injectAddUserToBlackListUseCase(ProfilePagePresenter instance,
      QueryByIdUseCase addUserToBlackListUseCase) {
    instance.addUserToBlackListUseCase = addUserToBlackListUseCase;
  }

  public static void injectRemoveUserFromBlackListUseCase(ProfilePagePresenter instance,
      CheckMessageUseCase removeUserFromBlackListUseCase) {
    instance.removeUserFromBlackListUseCase = removeUserFromBlackListUseCase;
  }

  /**
   * The field must accept a DataHolder2 for this assignment to compile.
   */
  public static void injectGetRecommendedWemediaTask(ProfilePagePresenter instance,
      DataHolder2 getRecommendedWemediaTask) {
    instance.getRecommendedWemediaTask = getRecommendedWemediaTask;
  }

}
