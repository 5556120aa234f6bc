/*
 * Binds MineFragment's annotated view fields and click handlers to the views of an inflated
 * layout, in the form ButterKnife's ViewBinder interface expects. bind looks up each id in source
 * through the Finder and casts the view into the matching target field. For ten ids it also
 * attaches a debounced listener that forwards the tapped view to target.onClickEvent, and that
 * method tells the ids apart with its own switch. unbind clears the same seventeen fields, so the
 * fragment holds no views after unbinding. Every id here must exist in the bound layout, or bind
 * fails.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup, and each field assignment or listener call
   * applies to the view found just before it. A lookup and its uses must therefore stay together
   * when lines are added or moved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted description, when the id is absent. castView
    // fails the same way when the view is not of the field's type. A layout change therefore
    // surfaces here at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.civ_avatar_bg, "field 'civAvatarBg'");
    target.civAvatarBg = finder.castView(view, R.id.civ_avatar_bg, "field 'civAvatarBg'");
    // The description names both the field and the method because this one view feeds both, so an
    // error for a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onClickEvent'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onClickEvent only once. target is declared
    // final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pub_type, "field 'ivPubType'");
    target.ivPubType = finder.castView(view, R.id.iv_pub_type, "field 'ivPubType'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_pub_type, "field 'tvPubType'");
    target.tvPubType = finder.castView(view, R.id.tv_pub_type, "field 'tvPubType'");
    view = finder.findRequiredView(source, R.id.rl_logged_in, "field 'rlLoggedIn'");
    target.rlLoggedIn = finder.castView(view, R.id.rl_logged_in, "field 'rlLoggedIn'");
    view = finder.findRequiredView(source, R.id.tv_login_or_register, "field 'tvLoginOrRegister' and method 'onClickEvent'");
    target.tvLoginOrRegister = finder.castView(view, R.id.tv_login_or_register, "field 'tvLoginOrRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_to_login, "field 'rlToLogin'");
    target.rlToLogin = finder.castView(view, R.id.rl_to_login, "field 'rlToLogin'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tv_details_money, "field 'tvDetailsMoney'");
    target.tvDetailsMoney = finder.castView(view, R.id.tv_details_money, "field 'tvDetailsMoney'");
    view = finder.findRequiredView(source, R.id.tv_details_viva_card, "field 'tvDetailsVivaCard'");
    target.tvDetailsVivaCard = finder.castView(view, R.id.tv_details_viva_card, "field 'tvDetailsVivaCard'");
    view = finder.findRequiredView(source, R.id.tv_details_viva, "field 'tvDetailsViva'");
    target.tvDetailsViva = finder.castView(view, R.id.tv_details_viva, "field 'tvDetailsViva'");
    view = finder.findRequiredView(source, R.id.tv_details_purchase, "field 'tvDetailsPurchase'");
    target.tvDetailsPurchase = finder.castView(view, R.id.tv_details_purchase, "field 'tvDetailsPurchase'");
    view = finder.findRequiredView(source, R.id.tv_details_see, "field 'tvDetailsSee'");
    target.tvDetailsSee = finder.castView(view, R.id.tv_details_see, "field 'tvDetailsSee'");
    view = finder.findRequiredView(source, R.id.iv_system_news, "field 'ivSystemNews'");
    target.ivSystemNews = finder.castView(view, R.id.iv_system_news, "field 'ivSystemNews'");
    view = finder.findRequiredView(source, R.id.rl_system_news, "field 'rlSystemNews' and method 'onClickEvent'");
    target.rlSystemNews = finder.castView(view, R.id.rl_system_news, "field 'rlSystemNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // From here on the ids have no field, only a click handler. They are looked up for the
    // listener alone, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_item_money, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item_bills, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item_viva_card, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item_viva, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item_purchase, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item_see, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item_setting, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  /**
   * Nulls exactly the seventeen fields that bind assigned; the listeners set in bind are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.civAvatarBg = null;
    target.civAvatar = null;
    target.ivPubType = null;
    target.tvProfile = null;
    target.tvUsername = null;
    target.tvPubType = null;
    target.rlLoggedIn = null;
    target.tvLoginOrRegister = null;
    target.rlToLogin = null;
    target.rlHead = null;
    target.tvDetailsMoney = null;
    target.tvDetailsVivaCard = null;
    target.tvDetailsViva = null;
    target.tvDetailsPurchase = null;
    target.tvDetailsSee = null;
    target.ivSystemNews = null;
    target.rlSystemNews = null;
  }
}
