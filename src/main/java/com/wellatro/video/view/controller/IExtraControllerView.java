/*
 * Empty marker interface; VineFloatView checks for it when it filters controller lists.
 */
package com.wellatro.video.view.controller;

public interface IExtraControllerView {
}
