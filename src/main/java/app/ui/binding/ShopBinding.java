/*
 * Inflates the shop screen and pairs each purchasable card with the TextView that shows its price.
 * Remove ads goes with pricetext, VIP with vippricetext, and each ticket card with the price label
 * matching its number. The private constructor resolves everything by id from the root that
 * inflate produces, and getRoot exposes that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/**
 * Views of activity_shop: the remove-ads and VIP cards with their price labels, and ticket cards
 * 1 to 4 (100, 250, 500 and 1000 tickets).
 */
public final class ShopBinding implements ViewBinding {
   private final View rootView;
   /**
    * The lower-case ticketcount matches this layout's id, while ResultBinding and SettingsBinding
    * look up ticketCount.
    */
   public final TextView ticketcount;
   public final CardView removeAdCard;
   public final TextView pricetext;
   public final CardView vipCard;
   public final TextView vippricetext;
   public final CardView shopTicketCard1;
   public final TextView tickets100PriceText;
   public final CardView shopTicketCard2;
   public final TextView tickets250PriceText;
   public final CardView shopTicketCard3;
   public final TextView tickets500PriceText;
   public final CardView shopTicketCard4;
   public final TextView tickets1000PriceText;

   private ShopBinding(View root) {
     this.rootView = root;
     this.ticketcount = root.findViewById(R.id.ticketcount);
     this.removeAdCard = root.findViewById(R.id.removeAdCard);
     this.pricetext = root.findViewById(R.id.pricetext);
     this.vipCard = root.findViewById(R.id.vipCard);
     this.vippricetext = root.findViewById(R.id.vippricetext);
     // Card numbers and price labels run in ascending order: card 1 pairs with tickets100PriceText
     // and card 4 with tickets1000PriceText. Adding a tier needs both a card field and a label
     // field.
     this.shopTicketCard1 = root.findViewById(R.id.shopTicketCard1);
     this.tickets100PriceText = root.findViewById(R.id.tickets100PriceText);
     this.shopTicketCard2 = root.findViewById(R.id.shopTicketCard2);
     this.tickets250PriceText = root.findViewById(R.id.tickets250PriceText);
     this.shopTicketCard3 = root.findViewById(R.id.shopTicketCard3);
     this.tickets500PriceText = root.findViewById(R.id.tickets500PriceText);
     this.shopTicketCard4 = root.findViewById(R.id.shopTicketCard4);
     this.tickets1000PriceText = root.findViewById(R.id.tickets1000PriceText);
   }

   public static ShopBinding inflate(LayoutInflater inflater) {
     // The root is kept as a plain View, so no cast can fail here. A missing id only leaves its
     // field null.
     return new ShopBinding(inflater.inflate(R.layout.activity_shop, null, false));
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
