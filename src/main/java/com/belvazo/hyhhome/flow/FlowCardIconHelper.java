/*
 * Maps a flow card type code to its icon and sets it on the given ImageView; codes 1 to 4 each
 * have their own drawable.
 */
package com.belvazo.hyhhome.flow;

import android.widget.ImageView;

import com.belvazo.hyhhome.R;

public class FlowCardIconHelper {

  public static void setFlowCardIcon(ImageView iconView, int flowCardType) {
    int iconResId = 0;
    switch (flowCardType) {
      case 1: // 热销
        iconResId = R.drawable.flow_card_item_hot;
        break;
      case 2: // 超值
        iconResId = R.drawable.flow_card_item_cheap;
        break;
      case 3: // 折扣
        iconResId = R.drawable.flow_card_item_discount;
        break;
      case 4: // 普通
        iconResId = R.drawable.flow_card_item_normal;
        break;
      default:
        // Any other code, including 0 or a negative value, falls through to resource id 0 instead
        // of one of the four icons.
        iconResId = 0;
        break;
    }
    iconView.setImageResource(iconResId);
  }

}
