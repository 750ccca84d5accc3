/*
 * Holds integer resource ids and styleable tables as constants, grouped into one nested holder
 * class per kind: menu, layout, bool, raw, color, dimen, view, attr and string ids, plus
 * Styleable. Styleable pairs int arrays of attribute ids with index constants that name positions
 * inside those arrays, and several of those arrays reuse values declared in AttrIds. No class here
 * has methods, so callers read the static fields directly.
 */
package app.resource;

public final class AppResources {
    /**
     * The private constructor means the class is never instantiated. Every nested holder below
     * repeats the same pattern.
     */
    private AppResources() {
    }

    public static final class MenuIds {
        /**
         * Each int field is static final and set from a literal, so javac copies its value into
         * every class that reads it. After changing a value, recompile those callers or they keep
         * the old number.
         */
        public static final int menu_7f090014 = 2131296276;

        private MenuIds() {
        }
    }

    /**
     * The last six layout ids are consecutive, each one greater than the one before, while the
     * first stands apart.
     */
    public static final class LayoutIds {
        public static final int layout_7f0b001e = 2131427358;
        public static final int layout_7f0b004a = 2131427402;
        public static final int layout_7f0b004b = 2131427403;
        public static final int layout_7f0b004c = 2131427404;
        public static final int layout_7f0b004d = 2131427405;
        public static final int layout_7f0b004e = 2131427406;
        public static final int layout_7f0b004f = 2131427407;

        private LayoutIds() {
        }
    }

    public static final class BoolIds {
        public static final int bool_7f0500b0 = 2131034288;
        public static final int bool_7f0500b1 = 2131034289;
        public static final int bool_7f0500bc = 2131034300;
        public static final int bool_7f0500be = 2131034302;

        private BoolIds() {
        }
    }

    public static final class RawIds {
        public static final int raw_7f0d0055 = 2131558485;

        private RawIds() {
        }
    }

    /**
     * Color ids fall in four runs of consecutive values: seven from 2131099731, three from
     * 2131099787, three from 2131099797 and fifteen from 2131099968.
     */
    public static final class ColorIds {
        public static final int color_7f060053 = 2131099731;
        public static final int color_7f060054 = 2131099732;
        public static final int color_7f060055 = 2131099733;
        public static final int color_7f060056 = 2131099734;
        public static final int color_7f060057 = 2131099735;
        public static final int color_7f060058 = 2131099736;
        public static final int color_7f060059 = 2131099737;
        public static final int color_7f06008b = 2131099787;
        public static final int color_7f06008c = 2131099788;
        public static final int color_7f06008d = 2131099789;
        public static final int color_7f060095 = 2131099797;
        public static final int color_7f060096 = 2131099798;
        public static final int color_7f060097 = 2131099799;
        public static final int color_7f060140 = 2131099968;
        public static final int color_7f060141 = 2131099969;
        public static final int color_7f060142 = 2131099970;
        public static final int color_7f060143 = 2131099971;
        public static final int color_7f060144 = 2131099972;
        public static final int color_7f060145 = 2131099973;
        public static final int color_7f060146 = 2131099974;
        public static final int color_7f060147 = 2131099975;
        public static final int color_7f060148 = 2131099976;
        public static final int color_7f060149 = 2131099977;
        public static final int color_7f06014a = 2131099978;
        public static final int color_7f06014b = 2131099979;
        public static final int color_7f06014c = 2131099980;
        public static final int color_7f06014d = 2131099981;
        public static final int color_7f06014e = 2131099982;

        private ColorIds() {
        }
    }

    /**
     * Twelve dimen ids, consecutive from 2131165318 to 2131165329.
     */
    public static final class DimenIds {
        public static final int dimen_7f070086 = 2131165318;
        public static final int dimen_7f070087 = 2131165319;
        public static final int dimen_7f070088 = 2131165320;
        public static final int dimen_7f070089 = 2131165321;
        public static final int dimen_7f07008a = 2131165322;
        public static final int dimen_7f07008b = 2131165323;
        public static final int dimen_7f07008c = 2131165324;
        public static final int dimen_7f07008d = 2131165325;
        public static final int dimen_7f07008e = 2131165326;
        public static final int dimen_7f07008f = 2131165327;
        public static final int dimen_7f070090 = 2131165328;
        public static final int dimen_7f070091 = 2131165329;

        private DimenIds() {
        }
    }

    /**
     * The first 33 view ids are consecutive from 2131230735 to 2131230767; the rest are scattered,
     * some in adjacent pairs.
     */
    public static final class ViewIds {
        public static final int view_7f08000f = 2131230735;
        public static final int view_7f080010 = 2131230736;
        public static final int view_7f080011 = 2131230737;
        public static final int view_7f080012 = 2131230738;
        public static final int view_7f080013 = 2131230739;
        public static final int view_7f080014 = 2131230740;
        public static final int view_7f080015 = 2131230741;
        public static final int view_7f080016 = 2131230742;
        public static final int view_7f080017 = 2131230743;
        public static final int view_7f080018 = 2131230744;
        public static final int view_7f080019 = 2131230745;
        public static final int view_7f08001a = 2131230746;
        public static final int view_7f08001b = 2131230747;
        public static final int view_7f08001c = 2131230748;
        public static final int view_7f08001d = 2131230749;
        public static final int view_7f08001e = 2131230750;
        public static final int view_7f08001f = 2131230751;
        public static final int view_7f080020 = 2131230752;
        public static final int view_7f080021 = 2131230753;
        public static final int view_7f080022 = 2131230754;
        public static final int view_7f080023 = 2131230755;
        public static final int view_7f080024 = 2131230756;
        public static final int view_7f080025 = 2131230757;
        public static final int view_7f080026 = 2131230758;
        public static final int view_7f080027 = 2131230759;
        public static final int view_7f080028 = 2131230760;
        public static final int view_7f080029 = 2131230761;
        public static final int view_7f08002a = 2131230762;
        public static final int view_7f08002b = 2131230763;
        public static final int view_7f08002c = 2131230764;
        public static final int view_7f08002d = 2131230765;
        public static final int view_7f08002e = 2131230766;
        public static final int view_7f08002f = 2131230767;
        public static final int view_7f080037 = 2131230775;
        public static final int view_7f080039 = 2131230777;
        public static final int view_7f08003a = 2131230778;
        public static final int view_7f080040 = 2131230784;
        public static final int view_7f080041 = 2131230785;
        public static final int view_7f08004b = 2131230795;
        public static final int view_7f080054 = 2131230804;
        public static final int view_7f080066 = 2131230822;
        public static final int view_7f080080 = 2131230848;
        public static final int view_7f0800a0 = 2131230880;
        public static final int view_7f0800ad = 2131230893;
        public static final int view_7f0800ae = 2131230894;
        public static final int view_7f0800b3 = 2131230899;
        public static final int view_7f0800b5 = 2131230901;
        public static final int view_7f0800b6 = 2131230902;
        public static final int view_7f0800be = 2131230910;
        public static final int view_7f0800bf = 2131230911;
        public static final int view_7f0800e9 = 2131230953;
        public static final int view_7f0800ea = 2131230954;
        public static final int view_7f0800eb = 2131230955;
        public static final int view_7f0800ec = 2131230956;
        public static final int view_7f080106 = 2131230982;
        public static final int view_7f080107 = 2131230983;
        public static final int view_7f080140 = 2131231040;
        public static final int view_7f080141 = 2131231041;
        public static final int view_7f080142 = 2131231042;
        public static final int view_7f080143 = 2131231043;
        public static final int view_7f080144 = 2131231044;
        public static final int view_7f080145 = 2131231045;
        public static final int view_7f080146 = 2131231046;
        public static final int view_7f080147 = 2131231047;
        public static final int view_7f08014c = 2131231052;
        public static final int view_7f08014d = 2131231053;
        public static final int view_7f08015a = 2131231066;
        public static final int view_7f08015b = 2131231067;

        private ViewIds() {
        }
    }

    /**
     * Two runs here reappear inside Styleable arrays: the five values from 2130903359 fill
     * positions 3 to 7 of style_7f03013f, and the six values from 2130903387 make up all of
     * style_7f03015b.
     */
    public static final class AttrIds {
        public static final int attr_7f030028 = 2130903080;
        public static final int attr_7f03013f = 2130903359;
        public static final int attr_7f030140 = 2130903360;
        public static final int attr_7f030141 = 2130903361;
        public static final int attr_7f030142 = 2130903362;
        public static final int attr_7f030143 = 2130903363;
        public static final int attr_7f030159 = 2130903385;
        public static final int attr_7f03015b = 2130903387;
        public static final int attr_7f03015c = 2130903388;
        public static final int attr_7f03015d = 2130903389;
        public static final int attr_7f03015e = 2130903390;
        public static final int attr_7f03015f = 2130903391;
        public static final int attr_7f030160 = 2130903392;
        public static final int attr_7f030161 = 2130903393;
        public static final int attr_7f030162 = 2130903394;
        public static final int attr_7f030163 = 2130903395;
        public static final int attr_7f0301ac = 2130903468;
        public static final int attr_7f03026e = 2130903662;
        public static final int attr_7f030273 = 2130903667;
        public static final int attr_7f030296 = 2130903702;
        public static final int attr_7f03029c = 2130903708;
        public static final int attr_7f03032d = 2130903853;

        private AttrIds() {
        }
    }

    /**
     * Each int[] lists attribute ids in ascending order, and each name_N constant is position N in
     * the array of the same name. obtainStyledAttributes returns a TypedArray indexed the same way
     * as the array passed to it, so these constants are what callers hand to its getters.
     * Inserting or removing an entry shifts every later position, so the matching index constants
     * must be renumbered with it.
     */
    public static final class Styleable {
        /**
         * Positions 0 and 1 of style_010101a5, which is declared at the end of the class and holds
         * exactly two entries.
         */
        public static final int style_010101a5_0 = 0;
        public static final int style_010101a5_1 = 1;
        /**
         * Twelve positions, 0 to 11, into style_7f03013f at the end of the class, which has
         * exactly twelve entries.
         */
        public static final int style_7f03013f_0 = 0;
        public static final int style_7f03013f_1 = 1;
        public static final int style_7f03013f_2 = 2;
        public static final int style_7f03013f_3 = 3;
        public static final int style_7f03013f_4 = 4;
        public static final int style_7f03013f_5 = 5;
        public static final int style_7f03013f_6 = 6;
        public static final int style_7f03013f_7 = 7;
        public static final int style_7f03013f_8 = 8;
        public static final int style_7f03013f_9 = 9;
        public static final int style_7f03013f_10 = 10;
        public static final int style_7f03013f_11 = 11;
        /**
         * Entry 2 equals AttrIds.attr_7f030028. Entries 0 and 1 are lower values not declared in
         * this class, and entry 0 is also entry 0 of style_010101a5.
         */
        public static final int[] style_7f030028 = {16843173, 16843551, 2130903080};
        public static final int style_7f030028_0 = 0;
        public static final int style_7f030028_1 = 1;
        public static final int style_7f030028_2 = 2;
        /**
         * Exactly AttrIds.attr_7f03015b through attr_7f030160, in order. For example, index
         * style_7f03015b_3 reads 2130903390, which is attr_7f03015e.
         */
        public static final int[] style_7f03015b = {2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392};
        public static final int style_7f03015b_0 = 0;
        public static final int style_7f03015b_1 = 1;
        public static final int style_7f03015b_2 = 2;
        public static final int style_7f03015b_3 = 3;
        public static final int style_7f03015b_4 = 4;
        public static final int style_7f03015b_5 = 5;
        /**
         * Indices 0 to 4 hold lower values not declared in this class. Indices 5 to 9 hold
         * attr_7f030159, attr_7f030161, attr_7f030162, attr_7f030163 and attr_7f03032d.
         */
        public static final int[] style_7f030159 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903385, 2130903393, 2130903394, 2130903395, 2130903853};
        public static final int style_7f030159_0 = 0;
        public static final int style_7f030159_1 = 1;
        public static final int style_7f030159_2 = 2;
        public static final int style_7f030159_3 = 3;
        public static final int style_7f030159_4 = 4;
        public static final int style_7f030159_5 = 5;
        public static final int style_7f030159_6 = 6;
        public static final int style_7f030159_7 = 7;
        public static final int style_7f030159_8 = 8;
        public static final int style_7f030159_9 = 9;
        /**
         * Twelve entries matching indices 0 to 11, none of them declared in AttrIds.
         */
        public static final int[] style_0101019d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int style_0101019d_0 = 0;
        public static final int style_0101019d_1 = 1;
        public static final int style_0101019d_2 = 2;
        public static final int style_0101019d_3 = 3;
        public static final int style_0101019d_4 = 4;
        public static final int style_0101019d_5 = 5;
        public static final int style_0101019d_6 = 6;
        public static final int style_0101019d_7 = 7;
        public static final int style_0101019d_8 = 8;
        public static final int style_0101019d_9 = 9;
        public static final int style_0101019d_10 = 10;
        public static final int style_0101019d_11 = 11;
        /**
         * Two entries, matching the index constants style_010101a5_0 and style_010101a5_1 at the
         * top of the class.
         */
        public static final int[] style_010101a5 = {16843173, 16844052};
        /**
         * Indices 0 to 2 hold values not declared in AttrIds, and 3 to 7 are attr_7f03013f through
         * attr_7f030143. Then attr_7f0301ac, attr_7f030273, attr_7f030296 and attr_7f03029c fill 8
         * to 11.
         */
        public static final int[] style_7f03013f = {16842948, 16842987, 16842993, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903468, 2130903667, 2130903702, 2130903708};

        private Styleable() {
        }
    }

    /**
     * Seven string ids: five consecutive from 2131624287, and two from 2131624520.
     */
    public static final class StringIds {
        public static final int string_7f0e015f = 2131624287;
        public static final int string_7f0e0160 = 2131624288;
        public static final int string_7f0e0161 = 2131624289;
        public static final int string_7f0e0162 = 2131624290;
        public static final int string_7f0e0163 = 2131624291;
        public static final int string_7f0e0248 = 2131624520;
        public static final int string_7f0e0249 = 2131624521;

        private StringIds() {
        }
    }
}
