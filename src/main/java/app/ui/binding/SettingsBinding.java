/*
 * Inflates the settings screen and resolves its ticket display, option rows, dimming view and
 * contact stub by id, in the private constructor that only inflate calls. The root is private and
 * reached only through getRoot. It is held as a plain View, not cast, so any layout root type
 * works.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/** Views of activity_settings. */
public final class SettingsBinding implements ViewBinding {
   private final View rootView;
   public final LinearLayout ticketBox;
   public final TextView ticketCount;
   public final TextView setsoundbtn;
   public final TextView setautobtn;
   public final TextView setlanguagebtn;
   public final TextView setuilanguagebtn;
   public final TextView setContactBtn;
   public final TextView setshopbtn;
   public final TextView setrestorepurchasebtn;
   public final View darkBG;
   /**
    * Holds the stub, not the card. ViewStub.inflate may run only once, and afterwards this field
    * no longer points into the view tree, so the inflated card must be taken from that call's
    * return value.
    */
   public final ViewStub contactCardStub;

   private SettingsBinding(View root) {
     this.rootView = root;
     this.ticketBox = root.findViewById(R.id.ticketBox);
     this.ticketCount = root.findViewById(R.id.ticketCount);
     this.setsoundbtn = root.findViewById(R.id.setsoundbtn);
     this.setautobtn = root.findViewById(R.id.setautobtn);
     this.setlanguagebtn = root.findViewById(R.id.setlanguagebtn);
     this.setuilanguagebtn = root.findViewById(R.id.setuilanguagebtn);
     this.setContactBtn = root.findViewById(R.id.setContactBtn);
     this.setshopbtn = root.findViewById(R.id.setshopbtn);
     this.setrestorepurchasebtn = root.findViewById(R.id.setrestorepurchasebtn);
     this.darkBG = root.findViewById(R.id.darkBG);
     this.contactCardStub = root.findViewById(R.id.contactCardStub);
   }

   public static SettingsBinding inflate(LayoutInflater inflater) {
     // A null parent with false means the inflated root is not attached anywhere. getRoot must be
     // attached by the caller before anything shows.
     return new SettingsBinding(inflater.inflate(R.layout.activity_settings, null, false));
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
