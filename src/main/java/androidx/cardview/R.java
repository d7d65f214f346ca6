package androidx.cardview;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int cardBackgroundColor = 2130903139;
    public static final int cardCornerRadius = 2130903140;
    public static final int cardElevation = 2130903141;
    public static final int cardMaxElevation = 2130903142;
    public static final int cardPreventCornerOverlap = 2130903143;
    public static final int cardUseCompatPadding = 2130903144;
    public static final int cardViewStyle = 2130903145;
    public static final int contentPadding = 2130903207;
    public static final int contentPaddingBottom = 2130903208;
    public static final int contentPaddingLeft = 2130903209;
    public static final int contentPaddingRight = 2130903210;
    public static final int contentPaddingTop = 2130903211;

    private attr() {
    }
  }

  public static final class color {
    public static final int cardview_dark_background = 2131034181;
    public static final int cardview_light_background = 2131034182;
    public static final int cardview_shadow_end_color = 2131034183;
    public static final int cardview_shadow_start_color = 2131034184;

    private color() {
    }
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131099734;
    public static final int cardview_default_elevation = 2131099735;
    public static final int cardview_default_radius = 2131099736;

    private dimen() {
    }
  }

  public static final class style {
    public static final int Base_CardView = 2131623953;
    public static final int CardView = 2131624137;
    public static final int CardView_Dark = 2131624138;
    public static final int CardView_Light = 2131624139;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] CardView = {
      0x0101013f,
      0x01010140,
      0x7f030063,
      0x7f030064,
      0x7f030065,
      0x7f030066,
      0x7f030067,
      0x7f030068,
      0x7f0300a7,
      0x7f0300a8,
      0x7f0300a9,
      0x7f0300aa,
      0x7f0300ab
    };
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 6;
    public static final int CardView_cardUseCompatPadding = 7;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 9;
    public static final int CardView_contentPaddingLeft = 10;
    public static final int CardView_contentPaddingRight = 11;
    public static final int CardView_contentPaddingTop = 12;

    private styleable() {
    }
  }
}
