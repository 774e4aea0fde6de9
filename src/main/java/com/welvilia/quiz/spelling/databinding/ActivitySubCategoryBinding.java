/*
 * Holds direct references to the sub-category layout's title text and list, looked up once when
 * the binding is built, so a screen reads fields instead of calling findViewById again. inflate
 * creates the layout without a parent and wraps it, and getRoot returns the top view for
 * setContentView.
 */
package com.welvilia.quiz.spelling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/** Views of activity_sub_category, the sub-category list. */
public final class ActivitySubCategoryBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView subcattitletext;
   public final RecyclerView subcatrecyclerview;

   private ActivitySubCategoryBinding(View root) {
     // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
     rootView = (ConstraintLayout) root;
     subcattitletext = root.findViewById(R.id.subcattitletext);
     subcatrecyclerview = root.findViewById(R.id.subcatrecyclerview);
   }

   public static ActivitySubCategoryBinding inflate(LayoutInflater inflater) {
     return new ActivitySubCategoryBinding(inflater.inflate(R.layout.activity_sub_category, null, false));
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
