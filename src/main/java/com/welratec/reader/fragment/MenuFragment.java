/*
 * Builds the sliding side menu for ReadFragmentActivity, highlights the entry that matches the
 * activity's current content, and swaps the main content when an entry is tapped. onCreateView
 * inflates the layout once and wires every menu button to one shared click listener. The listener
 * acts only while the menu's behind view is showing. It highlights the tapped entry through
 * setMenuItemBackGround, then reuses the page fragment cached on the activity or creates one, and
 * hands it to switchContent. onResume refreshes the login label and derives the highlight again
 * from whatever content the activity holds.
 */
package com.welratec.reader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.reader.LoginActivity;
import com.welratec.reader.PersonalActivity;
import com.welratec.reader.R;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.store.AppSetting;

public class MenuFragment extends BaseFragment {
	/**
	 * Id of the highlighted menu view. It starts at 0, which matches no view id, so the first
	 * highlight request repaints the rows, and the listener ignores taps on the id stored here.
	 */
	private int				selectedMenu;
	private LinearLayout	menuLayout;
	private View			mContentView;
	private TextView		version_info_tv;
	private String			accoutName;

	public static MenuFragment newInstance( ) {
		MenuFragment fragment = new MenuFragment();
		return fragment;
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// The inflated tree is kept across onCreateView calls, so listeners and the version text
		// are set up only on the first call and later calls return the same views.
		if ( mContentView == null ) {
			mContentView = inflater.inflate( R.layout.slid_menu_layout, container, false );
			menuLayout = (LinearLayout) mContentView.findViewById( R.id.menu_layout );
			MenuOnItemClickListener menuOnItemClickListener = new MenuOnItemClickListener();
			mContentView.findViewById( R.id.personal_iv ).setOnClickListener( menuOnItemClickListener );
			mContentView.findViewById( R.id.selected_btn ).setOnClickListener( menuOnItemClickListener );
			mContentView.findViewById( R.id.magazine_btn ).setOnClickListener( menuOnItemClickListener );
			mContentView.findViewById( R.id.collection_btn ).setOnClickListener( menuOnItemClickListener );
			mContentView.findViewById( R.id.recommend_btn ).setOnClickListener( menuOnItemClickListener );
			mContentView.findViewById( R.id.search_btn ).setOnClickListener( menuOnItemClickListener );
			mContentView.findViewById( R.id.contact_btn ).setOnClickListener( menuOnItemClickListener );
			mContentView.findViewById( R.id.more_btn ).setOnClickListener( menuOnItemClickListener );
			version_info_tv = (TextView) mContentView.findViewById( R.id.version_info_tv );
			// Joins the app name, a literal "V" and the version; for example a version of "1.2"
			// gives the app name followed by "V1.2".
			version_info_tv.setText( getResources().getString( R.string.app_name ) + "V" + ReaderApplication.getInstance().getVersion() );
		}

		return mContentView;
	}

	/**
	 * Maps the activity's current content to its menu row: collection, article (the selected_btn
	 * row) or magazine. Any other content leaves the highlight as it was.
	 */
	private void initMenuSelection( ) {
		Fragment content = getCurryActivity().getContent();
		if ( content instanceof CollectionFragment ) {
			setMenuItemBackGround( R.id.collection_btn );
		} else if ( content instanceof ArticleFragment ) {
			setMenuItemBackGround( R.id.selected_btn );
		} else if ( content instanceof MagazineFragment ) {
			setMenuItemBackGround( R.id.magazine_btn );
		}
	}

	private class MenuOnItemClickListener implements View.OnClickListener {
		@Override
		public void onClick( View view ) {
			ReadFragmentActivity ra = getCurryActivity();
			// Taps are dropped when the host is not a ReadFragmentActivity or the menu is not
			// open, for example a tap that lands while the menu is sliding shut.
			if ( ra != null && ra.getSlidingMenu().isBehindShowing() ) {
				// The avatar opens the personal page when logged in and the login page otherwise.
				// Its id still reaches the check below, so setMenuItemBackGround runs with it and
				// none of the switch branches match.
				if ( view.getId() == R.id.personal_iv ) {
					if ( AppSetting.isLogin( getActivity() ) ) { //跳入到个人中心
						Intent intent = new Intent( getActivity(), PersonalActivity.class );
						startActivity( intent );
					} else { //跳入到LoginActivity
						Intent intent = new Intent( getActivity(), LoginActivity.class );
						startActivity( intent );
					}

				}
				// Tapping the row that is already highlighted does nothing, so the current page is
				// not hidden and shown again.
				if ( selectedMenu != view.getId() ) {

					setMenuItemBackGround( view.getId() );

					if ( view.getId() == R.id.selected_btn ) {
						BaseFragment fragment = (BaseFragment) ra.getShareFragment();
						// A cached fragment that is no longer attached, or is the magazine page the
						// activity starts with in this slot, is replaced by a new one, and the new
						// one is stored back on the activity. switchContent then adds it instead of
						// showing it.
						if ( !( fragment instanceof ArticleFragment ) || !fragment.isAdded() ) {
							fragment = new ArticleFragment();
							ra.setShareFragment( fragment );
						}
						ra.hideNavContent();
						ra.switchContent( fragment, fragment.isAdded() );
					} else if ( view.getId() == R.id.magazine_btn ) {
						BaseFragment fragment = (BaseFragment) ra.getMagazineFragment();
						// Magazine is the only entry that adds the nav bar; every other branch
						// hides it before switching.
						ra.addNavContent();
						// Each branch reuses the activity's cached fragment if it is still added,
						// otherwise creates one and stores it on the activity. Passing isAdded
						// lets switchContent add a new fragment or show an existing one.
						if ( fragment == null || !fragment.isAdded() ) {
							fragment = new MagazineFragment();
							ra.setMagazineFragment( fragment );
						}
						ra.switchContent( fragment, fragment.isAdded() );
					} else if ( view.getId() == R.id.collection_btn ) {
						BaseFragment fragment = (BaseFragment) ra.getCollectionFragment();
						ra.hideNavContent();
						if ( fragment == null || !fragment.isAdded() ) {
							fragment = new CollectionFragment();
							ra.setCollectionFragment( fragment );
						}
						ra.switchContent( fragment, fragment.isAdded() );
					} else if ( view.getId() == R.id.more_btn ) {
						BaseFragment fragment = (BaseFragment) ra.getMoreFragment();
						ra.hideNavContent();
						if ( fragment == null || !fragment.isAdded() ) {
							fragment = new MoreFragment();
							ra.setMoreFragment( fragment );
						}
						ra.switchContent( fragment, fragment.isAdded() );
					} else if ( view.getId() == R.id.recommend_btn ) {
						BaseFragment fragment = (BaseFragment) ra.getAppFragment();
						ra.hideNavContent();
						if ( fragment == null || !fragment.isAdded() ) {
							fragment = new AppFragment();
							ra.setAppFragment( fragment );
						}
						ra.switchContent( fragment, fragment.isAdded() );
					} else if ( view.getId() == R.id.contact_btn ) {
						BaseFragment fragment = (BaseFragment) ra.getContactFragment();
						ra.hideNavContent();
						if ( fragment == null || !fragment.isAdded() ) {
							fragment = new ContactFragment();
							ra.setContactFragment( fragment );
						}
						ra.switchContent( fragment, fragment.isAdded() );
					} else if ( view.getId() == R.id.search_btn ) {
						BaseFragment fragment = (BaseFragment) ra.getSearchFragment();
						ra.hideNavContent();
						if ( fragment == null || !fragment.isAdded() ) {
							fragment = new SearchFragment();
							ra.setSearchFragment( fragment );
						}
						ra.switchContent( fragment, fragment.isAdded() );
					}
				}
			}
		}
	}

	private ReadFragmentActivity getCurryActivity( ) {
		// Returns null when the fragment is detached or the host is another activity type;
		// instanceof is false for null.
		return getActivity() instanceof ReadFragmentActivity ? (ReadFragmentActivity) getActivity() : null;
	}

	/**
	 * Marks the child of menuLayout whose id equals selectedMenuId as selected and clears every
	 * other child. A request for the id already stored is skipped.
	 */
	public void setMenuItemBackGround( int selectedMenuId ) {
		if ( selectedMenuId != selectedMenu ) {
			selectedMenu = selectedMenuId;
			int count = menuLayout.getChildCount();
			for ( int i = 0; i < count; i++ ) {
				View view = menuLayout.getChildAt( i );
				if ( selectedMenuId == view.getId() ) {
					setTabLayout( view, true );
				} else {
					setTabLayout( view, false );
				}

			}
		}

	}

	protected void setTabLayout( View itemLayout, boolean pressed ) {

		// Only RelativeLayout children are treated as menu rows. For them the row and its second
		// child are toggled together, so both show the same selected state.
		if ( itemLayout instanceof RelativeLayout ) {
			itemLayout.setSelected( pressed );
			( (RelativeLayout) itemLayout ).getChildAt( 1 ).setSelected( pressed );
		}
	}

	@Override
	public void onResume( ) {
		super.onResume();
		// This runs on every resume, so a login or logout done in another activity shows up on
		// return. Logged in, the stored user name is shown; otherwise the name is hidden and the
		// label asks the user to log in.
		TextView nameTv = (TextView) mContentView.findViewById( R.id.user_name_tv );
		if ( AppSetting.isLogin( getActivity() ) ) {
			accoutName = AppSetting.getUserName( getActivity() );
			nameTv.setVisibility( View.VISIBLE );
			nameTv.setText( accoutName );
			( (TextView) mContentView.findViewById( R.id.personal_tv ) ).setText( R.string.personal );

		} else {

			( (TextView) mContentView.findViewById( R.id.personal_tv ) ).setText( R.string.please_login );
			// INVISIBLE rather than GONE keeps the name's space in the layout.
			nameTv.setVisibility( View.INVISIBLE );
		}
		// The activity may have switched content while this fragment was paused, so the highlight
		// is synced again here.
		initMenuSelection();
	}
}
