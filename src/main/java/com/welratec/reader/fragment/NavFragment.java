/*
 * Two-tab nav bar that switches the activity's content frame between the recommend page (a
 * MagazineFragment) and the types page. Tapping a tab reuses that tab's fragment or creates one,
 * swaps it in through switchContent, and recolors both tabs so only the tapped one looks selected.
 * The magazine fragment is shared with the activity through get/setMagazineFragment; the types
 * fragment is cached only in this fragment. reset puts the highlight back on recommend.
 */
package com.welratec.reader.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.ReadFragmentActivity;

public class NavFragment extends BaseFragment {
	private View mContentView;
	private Fragment typesFragment;
	private LinearLayout recomend;
	private LinearLayout types;

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// Inflated on every call, unlike the menu and settings pages, so the tab colors go back to
		// the layout's defaults whenever the view is recreated.
		mContentView = inflater.inflate( R.layout.nav_item, container, false );
		NavOnItemClickListener navOnItemClickListener = new NavOnItemClickListener();
		recomend = (LinearLayout) mContentView.findViewById( R.id.nav_recommend );
		recomend.setOnClickListener( navOnItemClickListener );
		types = (LinearLayout) mContentView.findViewById( R.id.nav_types );
		types.setOnClickListener( navOnItemClickListener );
		return mContentView;
	}

	private class NavOnItemClickListener implements View.OnClickListener {
		@Override
		public void onClick( View view ) {
			if ( getActivity() != null ) {
				if ( view.getId() == R.id.nav_types ) {
					if ( getActivity() instanceof ReadFragmentActivity ) {
						// A types fragment that is no longer in the manager is replaced by a new
						// one, which is then added rather than shown.
						if ( typesFragment == null || !typesFragment.isAdded() ) {
							typesFragment = new TypesFragment();
						}
						switchContent( typesFragment, typesFragment.isAdded() );
						setUnSelectorTextColor( recomend );
						setSelectorTextColor( (ViewGroup) view );
					}

				} else {
					if ( view.getId() == R.id.nav_recommend && getActivity() instanceof ReadFragmentActivity ) {
						ReadFragmentActivity ra = (ReadFragmentActivity) getActivity();
						Fragment fragment = ra.getMagazineFragment();
						if ( fragment == null || !fragment.isAdded() ) {
							fragment = new MagazineFragment();
							ra.setMagazineFragment(  fragment );
						}
						switchContent( fragment, fragment.isAdded() );
						setUnSelectorTextColor( types );
						setSelectorTextColor( (ViewGroup) view );
					}
				}
			}
		}
	}

	/**
	 * In one transaction, hides the current content and then either adds the fragment to
	 * content_frame if it is new or shows it if it is already added. The fragment is then recorded
	 * as the activity's content, so the next switch hides it.
	 */
	public void switchContent( Fragment fragment, boolean isAdded ) {
		ReadFragmentActivity ra = (ReadFragmentActivity) getActivity();
		FragmentTransaction transaction = ra.getSupportFragmentManager().beginTransaction();
		if ( !isAdded ) {
			transaction.hide( ra.getContent() ).add( R.id.content_frame, fragment ).commit();
		} else {
			transaction.hide( ra.getContent() ).show( fragment ).commit();
		}
		// Every fragment passed here must be a BaseFragment, or this cast throws.
		ra.setContent( (BaseFragment) fragment );
	}

	/**
	 * Selects the recommend tab again, as when the view was first shown.
	 */
	public void reset() {
		if ( recomend != null ) {
			setUnSelectorTextColor( types );
			setSelectorTextColor( recomend );
		}
	}

	/**
	 * Expects the tab's first two children to be TextViews. The first child is the main label and
	 * the second a secondary label, and both are recolored along with the background.
	 */
	private void setUnSelectorTextColor( ViewGroup viewGroup ) {
		viewGroup.setBackgroundColor( getResources().getColor( R.color.black ) );
		TextView tabTv = (TextView) viewGroup.getChildAt( 0 );
		tabTv.setTextColor( getResources().getColor( R.color.nav_gray ) );
		TextView tabEnTv = (TextView) viewGroup.getChildAt( 1 );
		tabEnTv.setTextColor( getResources().getColor( R.color.n_gray_tv ) );
	}

	private void setSelectorTextColor( ViewGroup viewGroup ) {
		viewGroup.setBackgroundColor( getResources().getColor( R.color.bg_gray ) );
		TextView tabTv = (TextView) viewGroup.getChildAt( 0 );
		tabTv.setTextColor( getResources().getColor( R.color.white ) );
		TextView tabEnTv = (TextView) viewGroup.getChildAt( 1 );
		tabEnTv.setTextColor( getResources().getColor( R.color.n_s_gray_tv ) );
	}
}
