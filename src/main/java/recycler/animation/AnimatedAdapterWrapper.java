/*
 * Wraps an ItemAdapter, forwards most calls to it, and adds an entrance animation in e. e lets the
 * wrapped adapter bind first, then finds the holder's position in the RecyclerView it is attached
 * to, falling back to -1. Positions at or below lastPosition have their view's transforms reset;
 * any other position plays a fade or a slide and becomes the new lastPosition.
 */
package recycler.animation;

import B4.D_2;
import B4.F_2;
import B4.d0_2;

import F2.O_2;

import adapters.ItemAdapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;

public final class AnimatedAdapterWrapper extends D_2 {

	public final LinearInterpolator interpolator;

	public final ItemAdapter adapter;

	/**
	 * Starts at -1, so position 0 animates on its first bind. Because smaller positions return
	 * early, this value only grows.
	 */
	public int lastPosition;

	/**
	 * Always true here, so a position that has already been shown is never animated again.
	 */
	public final boolean firstOnly;

	/**
	 * A value of 0 selects the alpha fade; any other value selects the translationY slide.
	 */
	public final int animationType;

	/**
	 * Length in milliseconds, fixed at 250.
	 */
	public final int duration;


	public AnimatedAdapterWrapper(ItemAdapter adapter, int animationType) {
		this.animationType = animationType;
		this.duration = 250;
		this.interpolator = new LinearInterpolator();
		this.lastPosition = -1;
		this.firstOnly = true;
		this.adapter = adapter;
	}

	@Override
	public final void e(d0_2 holder, int position) {
		// Stays -1 unless the holder belongs to the adapter currently set on its RecyclerView and
		// G gives a position other than -1. A -1 is never above lastPosition, so such a holder is
		// always reset.
		int adapterPosition = -1;
		this.adapter.e(holder, position);
		D_2 boundAdapter = holder.r;
		if(boundAdapter != null) {
			RecyclerView recyclerView = holder.q;
			if(recyclerView != null) {
				D_2 currentAdapter = recyclerView.getAdapter();
				if(currentAdapter != null) {
					int layoutPosition = holder.q.G(holder);
					if(layoutPosition != -1 && holder.r == currentAdapter) {
						adapterPosition = layoutPosition;
					}
				}
			}
		}

		View itemView = holder.a;
		// Items already shown once are reset instead of being animated again.
		if(this.firstOnly && adapterPosition <= this.lastPosition) {
			itemView.setAlpha(1f);
			itemView.setScaleY(1f);
			itemView.setScaleX(1f);
			itemView.setTranslationY(0f);
			itemView.setTranslationX(0f);
			itemView.setRotation(0f);
			itemView.setRotationY(0f);
			itemView.setRotationX(0f);
			// Integer halving before the cast, so a measured height of 101 gives a pivot of 50.
			itemView.setPivotY(((float)(itemView.getMeasuredHeight() / 2)));
			itemView.setPivotX(((float)(itemView.getMeasuredWidth() / 2)));
			// The reference is read before each call and skipped if it has been cleared.
			Reference viewReference = O_2.b(itemView).a;
			View view = (View) viewReference.get();
			if(view != null) {
				view.animate().setInterpolator(null);
			}
			View sameView = (View) viewReference.get();
			if(sameView != null) {
				sameView.animate().setStartDelay(0L);
			}
			// Returning here leaves lastPosition unchanged, so scrolling back never lowers the
			// threshold.
			return;
		}

		// With a measured height of 120, the slide runs translationY from 120 to 0. If the view
		// has not been measured yet, the height is 0 and the slide does not move.
		Animator[] animators = this.animationType == 0 ?
			new Animator[]{ObjectAnimator.ofFloat(itemView, "alpha", new float[]{0f, 1f})} : new Animator[]{ObjectAnimator.ofFloat(itemView, "translationY", new float[]{((float)itemView.getMeasuredHeight()), 0f})};
		
		int count = animators.length;
		int index;
		for(index = 0; index < count; ++index) {
			Animator animator = animators[index];
			animator.setDuration(((long)this.duration)).start();
			animator.setInterpolator(this.interpolator);
		}

		// Binding positions 0, 1 and 2, then 1 again, runs three animations and one reset.
		this.lastPosition = adapterPosition;
	}

	@Override
	public final int a() {
		return this.adapter.a();
	}

	@Override
	public final int b(int position) {
		return this.adapter.b(position);
	}

	@Override
	public final void d(RecyclerView view) {
		// Nothing is forwarded here; getClass only throws if adapter is null.
		this.adapter.getClass();
	}

	@Override
	public final d0_2 f(ViewGroup group, int viewType) {
		return this.adapter.f(group, viewType);
	}

	@Override
	public final void g(RecyclerView view) {
		this.adapter.getClass();
	}

	@Override
	public final void h(d0_2 holder) {
		this.adapter.getClass();
	}

	@Override
	public final void i(d0_2 holder) {
		this.adapter.getClass();
	}

	@Override
	public final void j(d0_2 holder) {
		this.adapter.getClass();
	}

	@Override
	public final void k(F_2 observer) {
		super.k(observer);
		// The observer goes to the superclass first and then to the wrapped adapter, so both
		// receive it.
		this.adapter.k(observer);
	}

	@Override
	public final void l(F_2 observer) {
		super.l(observer);
		// Mirrors k: the observer goes to the superclass first and then to the wrapped adapter.
		this.adapter.l(observer);
	}
}
