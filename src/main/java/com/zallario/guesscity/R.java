package com.zallario.guesscity;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int cycle_7=0x7f040000;
        public static final int shake=0x7f040001;
        public static final int shake2=0x7f040002;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010013;
        public static final int buttonBarStyle=0x7f010012;
        public static final int confirm_logout=0x7f01000c;
        public static final int done_button_background=0x7f010006;
        public static final int done_button_text=0x7f010004;
        public static final int extra_fields=0x7f010001;
        public static final int fetch_user_info=0x7f01000d;
        public static final int is_cropped=0x7f010011;
        public static final int login_text=0x7f01000e;
        public static final int logout_text=0x7f01000f;
        public static final int multi_select=0x7f010007;
        public static final int preset_size=0x7f010010;
        public static final int radius_in_meters=0x7f010008;
        public static final int results_limit=0x7f010009;
        public static final int search_text=0x7f01000a;
        public static final int show_pictures=0x7f010000;
        public static final int show_search_box=0x7f01000b;
        public static final int show_title_bar=0x7f010002;
        public static final int title_bar_background=0x7f010005;
        public static final int title_text=0x7f010003;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f0b0000;
        public static final int ga_reportUncaughtExceptions=0x7f0b0001;
    }
    public static final class color {
        public static final int bg=0x7f080008;
        public static final int bgframe=0x7f080006;
        public static final int black=0x7f080009;
        public static final int bronze=0x7f08000e;
        public static final int com_facebook_blue=0x7f080000;
        public static final int com_facebook_loginview_text_color=0x7f080004;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f080002;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f080001;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f080003;
        public static final int gold=0x7f08000c;
        public static final int gray=0x7f08000b;
        public static final int green=0x7f08000a;
        public static final int red=0x7f080007;
        public static final int silver=0x7f08000d;
        public static final int white=0x7f080005;
    }
    public static final class dimen {
        public static final int com_facebook_loginview_height=0x7f090007;
        public static final int com_facebook_loginview_padding_bottom=0x7f090005;
        public static final int com_facebook_loginview_padding_left=0x7f090002;
        public static final int com_facebook_loginview_padding_right=0x7f090003;
        public static final int com_facebook_loginview_padding_top=0x7f090004;
        public static final int com_facebook_loginview_text_size=0x7f090008;
        public static final int com_facebook_loginview_width=0x7f090006;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f09000b;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09000a;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f090009;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f090001;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f090000;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int arrowp=0x7f020001;
        public static final int back=0x7f020002;
        public static final int bg=0x7f020003;
        public static final int bg_hint=0x7f020004;
        public static final int bg_slot=0x7f020005;
        public static final int bg_slots=0x7f020006;
        public static final int btn_joker_remove=0x7f020007;
        public static final int btn_joker_removep=0x7f020008;
        public static final int btn_joker_reveal=0x7f020009;
        public static final int btn_joker_revealp=0x7f02000a;
        public static final int bukva=0x7f02000b;
        public static final int bukva_normal=0x7f02000c;
        public static final int bukva_pressed=0x7f02000d;
        public static final int buttons=0x7f02000e;
        public static final int carlogo_border=0x7f02000f;
        public static final int check_on=0x7f020010;
        public static final int com_facebook_button_check=0x7f020011;
        public static final int com_facebook_button_check_off=0x7f020012;
        public static final int com_facebook_button_check_on=0x7f020013;
        public static final int com_facebook_button_grey_focused=0x7f020014;
        public static final int com_facebook_button_grey_normal=0x7f020015;
        public static final int com_facebook_button_grey_pressed=0x7f020016;
        public static final int com_facebook_close=0x7f020017;
        public static final int com_facebook_icon=0x7f020018;
        public static final int com_facebook_list_divider=0x7f020019;
        public static final int com_facebook_list_section_header_background=0x7f02001a;
        public static final int com_facebook_loginbutton_blue=0x7f02001b;
        public static final int com_facebook_loginbutton_blue_focused=0x7f02001c;
        public static final int com_facebook_loginbutton_blue_normal=0x7f02001d;
        public static final int com_facebook_loginbutton_blue_pressed=0x7f02001e;
        public static final int com_facebook_loginbutton_silver=0x7f02001f;
        public static final int com_facebook_logo=0x7f020020;
        public static final int com_facebook_picker_item_background=0x7f020021;
        public static final int com_facebook_picker_list_focused=0x7f020022;
        public static final int com_facebook_picker_list_longpressed=0x7f020023;
        public static final int com_facebook_picker_list_pressed=0x7f020024;
        public static final int com_facebook_picker_list_selector=0x7f020025;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f020026;
        public static final int com_facebook_picker_list_selector_disabled=0x7f020027;
        public static final int com_facebook_picker_top_button=0x7f020028;
        public static final int com_facebook_place_default_icon=0x7f020029;
        public static final int com_facebook_profile_default_icon=0x7f02002a;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f02002b;
        public static final int com_facebook_profile_picture_blank_square=0x7f02002c;
        public static final int com_facebook_top_background=0x7f02002d;
        public static final int com_facebook_top_button=0x7f02002e;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f02002f;
        public static final int e_sym=0x7f020030;
        public static final int enable=0x7f020031;
        public static final int enter=0x7f020032;
        public static final int fb=0x7f020033;
        public static final int fbbutton=0x7f020034;
        public static final int fbp=0x7f020035;
        public static final int hint_one=0x7f020036;
        public static final int hint_three=0x7f020037;
        public static final int hint_two=0x7f020038;
        public static final int hintf=0x7f020039;
        public static final int hintfv=0x7f02003a;
        public static final int hints=0x7f02003b;
        public static final int ic_launcher=0x7f02003c;
        public static final int layout_bg=0x7f02003d;
        public static final int layout_bgg=0x7f02003e;
        public static final int moneta=0x7f02003f;
        public static final int press=0x7f020040;
        public static final int shape3=0x7f020041;
        public static final int sharing=0x7f020042;
        public static final int sharingp=0x7f020043;
        public static final int slot=0x7f020044;
        public static final int star=0x7f020045;
        public static final int switch_bg=0x7f020046;
        public static final int titlebar_button=0x7f020047;
        public static final int top_menu=0x7f020048;
        public static final int top_switcher=0x7f020049;
        public static final int topmenu=0x7f02004a;
        public static final int tops=0x7f02004b;
        public static final int track_bg=0x7f02004c;
        public static final int track_default=0x7f02004d;
        public static final int track_disable=0x7f02004e;
        public static final int twi=0x7f02004f;
        public static final int twip=0x7f020050;
        public static final int twitterbutton=0x7f020051;
        public static final int vk=0x7f020052;
        public static final int vkbutton=0x7f020053;
        public static final int vkp=0x7f020054;
    }
    public static final class id {
        public static final int ImageView01=0x7f060048;
        public static final int ImageView02=0x7f060028;
        public static final int TextView02=0x7f060039;
        public static final int TextView03=0x7f06003c;
        public static final int TextView04=0x7f060036;
        public static final int adView=0x7f06000a;
        public static final int answer=0x7f06002d;
        public static final int answer2=0x7f060042;
        public static final int carlogo=0x7f060022;
        public static final int carlogof=0x7f060021;
        public static final int chars1=0x7f06003e;
        public static final int chars2=0x7f06003f;
        public static final int com_facebook_login_activity_progress_bar=0x7f06000d;
        public static final int com_facebook_picker_activity_circle=0x7f06000c;
        public static final int com_facebook_picker_checkbox=0x7f06000f;
        public static final int com_facebook_picker_checkbox_stub=0x7f060013;
        public static final int com_facebook_picker_divider=0x7f060017;
        public static final int com_facebook_picker_done_button=0x7f060016;
        public static final int com_facebook_picker_image=0x7f060010;
        public static final int com_facebook_picker_list_section_header=0x7f060014;
        public static final int com_facebook_picker_list_view=0x7f06000b;
        public static final int com_facebook_picker_profile_pic_stub=0x7f060011;
        public static final int com_facebook_picker_row_activity_circle=0x7f06000e;
        public static final int com_facebook_picker_title=0x7f060012;
        public static final int com_facebook_picker_title_bar=0x7f060019;
        public static final int com_facebook_picker_title_bar_stub=0x7f060018;
        public static final int com_facebook_picker_top_bar=0x7f060015;
        public static final int com_facebook_placepickerfragment_search_box_stub=0x7f06001a;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f06001f;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f06001d;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f06001e;
        public static final int container=0x7f060020;
        public static final int country=0x7f060044;
        public static final int daybonus=0x7f060004;
        public static final int dopanswer=0x7f06002e;
        public static final int dopanswer2=0x7f060043;
        public static final int enter=0x7f06002f;
        public static final int expanded_image=0x7f06004e;
        public static final int fbBut=0x7f06004a;
        public static final int fbBut2=0x7f060032;
        public static final int fbbonus=0x7f060007;
        public static final int fullreset=0x7f060054;
        public static final int geo=0x7f060047;
        public static final int hint1=0x7f060025;
        public static final int hint2=0x7f060026;
        public static final int hint3=0x7f060027;
        public static final int hint4=0x7f06002a;
        public static final int hint5=0x7f06002b;
        public static final int hint6=0x7f06002c;
        public static final int imageView1=0x7f060023;
        public static final int large=0x7f060002;
        public static final int layouthint3=0x7f060030;
        public static final int layouthint4=0x7f060035;
        public static final int layouthint5=0x7f060038;
        public static final int layouthint6=0x7f06003b;
        public static final int layoutn=0x7f060040;
        public static final int level=0x7f060029;
        public static final int leveln=0x7f060049;
        public static final int menu_settings=0x7f060055;
        public static final int moregames=0x7f060051;
        public static final int next=0x7f06004d;
        public static final int normal=0x7f060001;
        public static final int options=0x7f060050;
        public static final int picker_subtitle=0x7f06001c;
        public static final int points=0x7f060024;
        public static final int population=0x7f060045;
        public static final int rateapp=0x7f060006;
        public static final int rateappf=0x7f060005;
        public static final int search_box=0x7f06001b;
        public static final int small=0x7f060000;
        public static final int snoop=0x7f060003;
        public static final int square=0x7f060046;
        public static final int start=0x7f06004f;
        public static final int textView1=0x7f060041;
        public static final int textView2=0x7f060031;
        public static final int text_hint_4=0x7f060037;
        public static final int text_hint_5=0x7f06003a;
        public static final int text_hint_6=0x7f06003d;
        public static final int twiBut=0x7f06004c;
        public static final int twiBut2=0x7f060034;
        public static final int twibonus=0x7f060008;
        public static final int vkButton=0x7f06004b;
        public static final int vkButton2=0x7f060033;
        public static final int vkbonus=0x7f060009;
        public static final int vof=0x7f060053;
        public static final int von=0x7f060052;
    }
    public static final class layout {
        public static final int citylogo=0x7f030000;
        public static final int coins=0x7f030001;
        public static final int com_facebook_friendpickerfragment=0x7f030002;
        public static final int com_facebook_login_activity_layout=0x7f030003;
        public static final int com_facebook_picker_activity_circle_row=0x7f030004;
        public static final int com_facebook_picker_checkbox=0x7f030005;
        public static final int com_facebook_picker_image=0x7f030006;
        public static final int com_facebook_picker_list_row=0x7f030007;
        public static final int com_facebook_picker_list_section_header=0x7f030008;
        public static final int com_facebook_picker_search_box=0x7f030009;
        public static final int com_facebook_picker_title_bar=0x7f03000a;
        public static final int com_facebook_picker_title_bar_stub=0x7f03000b;
        public static final int com_facebook_placepickerfragment=0x7f03000c;
        public static final int com_facebook_placepickerfragment_list_row=0x7f03000d;
        public static final int com_facebook_usersettingsfragment=0x7f03000e;
        public static final int layout_bukva=0x7f03000f;
        public static final int layout_bukva2=0x7f030010;
        public static final int main=0x7f030011;
        public static final int menu=0x7f030012;
        public static final int options=0x7f030013;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
    }
    public static final class raw {
        public static final int abu_dhabi=0x7f050000;
        public static final int abuja=0x7f050001;
        public static final int accra=0x7f050002;
        public static final int addis_ababa=0x7f050003;
        public static final int algiers=0x7f050004;
        public static final int amman=0x7f050005;
        public static final int amsterdam=0x7f050006;
        public static final int ankara=0x7f050007;
        public static final int antananarivo=0x7f050008;
        public static final int apia=0x7f050009;
        public static final int ashgabat=0x7f05000a;
        public static final int asmara=0x7f05000b;
        public static final int astana=0x7f05000c;
        public static final int asuncion=0x7f05000d;
        public static final int athens=0x7f05000e;
        public static final int baghdad=0x7f05000f;
        public static final int baku=0x7f050010;
        public static final int bamako=0x7f050011;
        public static final int bangkok=0x7f050012;
        public static final int bangui=0x7f050013;
        public static final int banjul=0x7f050014;
        public static final int beijing=0x7f050015;
        public static final int beirut=0x7f050016;
        public static final int belgrade=0x7f050017;
        public static final int belmopan=0x7f050018;
        public static final int berlin=0x7f050019;
        public static final int bern=0x7f05001a;
        public static final int bishkek=0x7f05001b;
        public static final int bissau=0x7f05001c;
        public static final int bogota=0x7f05001d;
        public static final int brasilia=0x7f05001e;
        public static final int bratislava=0x7f05001f;
        public static final int brazzaville=0x7f050020;
        public static final int bridgetown=0x7f050021;
        public static final int brussels=0x7f050022;
        public static final int bucharest=0x7f050023;
        public static final int budapest=0x7f050024;
        public static final int buenos_aires=0x7f050025;
        public static final int bujumbura=0x7f050026;
        public static final int cairo=0x7f050027;
        public static final int canberra=0x7f050028;
        public static final int caracas=0x7f050029;
        public static final int castries=0x7f05002a;
        public static final int cayenne=0x7f05002b;
        public static final int chisinau=0x7f05002c;
        public static final int conakry=0x7f05002d;
        public static final int copenhagen=0x7f05002e;
        public static final int dakar=0x7f05002f;
        public static final int damascus=0x7f050030;
        public static final int dhaka=0x7f050031;
        public static final int dili=0x7f050032;
        public static final int djibouti=0x7f050033;
        public static final int dodoma=0x7f050034;
        public static final int doha=0x7f050035;
        public static final int dublin=0x7f050036;
        public static final int dushanbe=0x7f050037;
        public static final int freetown=0x7f050038;
        public static final int gaborone=0x7f050039;
        public static final int georgetown=0x7f05003a;
        public static final int guatemala=0x7f05003b;
        public static final int hanoi=0x7f05003c;
        public static final int harare=0x7f05003d;
        public static final int havana=0x7f05003e;
        public static final int helsinki=0x7f05003f;
        public static final int honiara=0x7f050040;
        public static final int islamabad=0x7f050041;
        public static final int jakarta=0x7f050042;
        public static final int jerusalem=0x7f050043;
        public static final int juba=0x7f050044;
        public static final int kabul=0x7f050045;
        public static final int kampala=0x7f050046;
        public static final int kathmandu=0x7f050047;
        public static final int khartoum=0x7f050048;
        public static final int kiev=0x7f050049;
        public static final int kigali=0x7f05004a;
        public static final int kingston=0x7f05004b;
        public static final int kingstown=0x7f05004c;
        public static final int kinshasa=0x7f05004d;
        public static final int kuala_lumpur=0x7f05004e;
        public static final int kuwait=0x7f05004f;
        public static final int libreville=0x7f050050;
        public static final int lilongwe=0x7f050051;
        public static final int lima=0x7f050052;
        public static final int lisbon=0x7f050053;
        public static final int ljubljana=0x7f050054;
        public static final int lome=0x7f050055;
        public static final int london=0x7f050056;
        public static final int luanda=0x7f050057;
        public static final int lusaka=0x7f050058;
        public static final int luxembourg=0x7f050059;
        public static final int madrid=0x7f05005a;
        public static final int majuro=0x7f05005b;
        public static final int malabo=0x7f05005c;
        public static final int male=0x7f05005d;
        public static final int managua=0x7f05005e;
        public static final int manama=0x7f05005f;
        public static final int manila=0x7f050060;
        public static final int maputo=0x7f050061;
        public static final int maseru=0x7f050062;
        public static final int mbabane=0x7f050063;
        public static final int mexico=0x7f050064;
        public static final int minsk=0x7f050065;
        public static final int mogadishu=0x7f050066;
        public static final int monaco_ville=0x7f050067;
        public static final int monrovia=0x7f050068;
        public static final int montevideo=0x7f050069;
        public static final int moroni=0x7f05006a;
        public static final int moscow=0x7f05006b;
        public static final int muscat=0x7f05006c;
        public static final int nairobi=0x7f05006d;
        public static final int nassau=0x7f05006e;
        public static final int naypyidaw=0x7f05006f;
        public static final int ndjamena=0x7f050070;
        public static final int new_delhi=0x7f050071;
        public static final int niamey=0x7f050072;
        public static final int nicosia=0x7f050073;
        public static final int nouakchott=0x7f050074;
        public static final int oslo=0x7f050075;
        public static final int ottawa=0x7f050076;
        public static final int ouagadougou=0x7f050077;
        public static final int panama=0x7f050078;
        public static final int paramaribo=0x7f050079;
        public static final int paris=0x7f05007a;
        public static final int phnom_penh=0x7f05007b;
        public static final int podgorica=0x7f05007c;
        public static final int port_louis=0x7f05007d;
        public static final int port_moresby=0x7f05007e;
        public static final int porto_novo=0x7f05007f;
        public static final int prague=0x7f050080;
        public static final int praia=0x7f050081;
        public static final int pretoria=0x7f050082;
        public static final int pristina=0x7f050083;
        public static final int pyongyang=0x7f050084;
        public static final int quito=0x7f050085;
        public static final int rabat=0x7f050086;
        public static final int reykjavik=0x7f050087;
        public static final int riga=0x7f050088;
        public static final int riyadh=0x7f050089;
        public static final int rome=0x7f05008a;
        public static final int roseau=0x7f05008b;
        public static final int san_jose=0x7f05008c;
        public static final int san_marino=0x7f05008d;
        public static final int san_salvador=0x7f05008e;
        public static final int sanaa=0x7f05008f;
        public static final int santiago=0x7f050090;
        public static final int santo_domingo=0x7f050091;
        public static final int sarajevo=0x7f050092;
        public static final int seoul=0x7f050093;
        public static final int singapore=0x7f050094;
        public static final int skopje=0x7f050095;
        public static final int sofia=0x7f050096;
        public static final int stockholm=0x7f050097;
        public static final int sucre=0x7f050098;
        public static final int suva=0x7f050099;
        public static final int tallinn=0x7f05009a;
        public static final int tashkent=0x7f05009b;
        public static final int tbilisi=0x7f05009c;
        public static final int tegucigalpa=0x7f05009d;
        public static final int tehran=0x7f05009e;
        public static final int thimphu=0x7f05009f;
        public static final int tirana=0x7f0500a0;
        public static final int tokyo=0x7f0500a1;
        public static final int tripoli=0x7f0500a2;
        public static final int tunis=0x7f0500a3;
        public static final int ulan_bator=0x7f0500a4;
        public static final int vaduz=0x7f0500a5;
        public static final int valletta=0x7f0500a6;
        public static final int vatican=0x7f0500a7;
        public static final int victoria=0x7f0500a8;
        public static final int vienna=0x7f0500a9;
        public static final int vientiane=0x7f0500aa;
        public static final int vilnius=0x7f0500ab;
        public static final int warsaw=0x7f0500ac;
        public static final int washington=0x7f0500ad;
        public static final int wellington=0x7f0500ae;
        public static final int windhoek=0x7f0500af;
        public static final int yamoussoukro=0x7f0500b0;
        public static final int yaounde=0x7f0500b1;
        public static final int yerevan=0x7f0500b2;
        public static final int zagreb=0x7f0500b3;
    }
    public static final class string {
        public static final int admob_publisher_id=0x7f07004e;
        public static final int app_id=0x7f07004d;
        public static final int app_name=0x7f07001a;
        public static final int cancel=0x7f070021;
        public static final int coins=0x7f070048;
        public static final int com_facebook_choose_friends=0x7f07000f;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f070000;
        public static final int com_facebook_internet_permission_error_message=0x7f070013;
        public static final int com_facebook_internet_permission_error_title=0x7f070012;
        public static final int com_facebook_loading=0x7f070011;
        public static final int com_facebook_loginview_cancel_action=0x7f070006;
        public static final int com_facebook_loginview_log_in_button=0x7f070002;
        public static final int com_facebook_loginview_log_out_action=0x7f070005;
        public static final int com_facebook_loginview_log_out_button=0x7f070001;
        public static final int com_facebook_loginview_logged_in_as=0x7f070003;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f070004;
        public static final int com_facebook_logo_content_description=0x7f070007;
        public static final int com_facebook_nearby=0x7f070010;
        public static final int com_facebook_picker_done_button_text=0x7f07000e;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f07000c;
        public static final int com_facebook_placepicker_subtitle_format=0x7f07000b;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f07000d;
        public static final int com_facebook_requesterror_password_changed=0x7f070016;
        public static final int com_facebook_requesterror_permissions=0x7f070018;
        public static final int com_facebook_requesterror_reconnect=0x7f070017;
        public static final int com_facebook_requesterror_relogin=0x7f070015;
        public static final int com_facebook_requesterror_web_login=0x7f070014;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f070008;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f070009;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f07000a;
        public static final int daybonus=0x7f070042;
        public static final int dbonus=0x7f070043;
        public static final int fb=0x7f07004a;
        public static final int fbbonus=0x7f070044;
        public static final int freecoins=0x7f07001c;
        public static final int ga_trackingId=0x7f070019;
        public static final int hint_five=0x7f070029;
        public static final int hint_four=0x7f070028;
        public static final int hint_one=0x7f070026;
        public static final int hint_six=0x7f07002a;
        public static final int hint_three_one=0x7f07002b;
        public static final int hint_three_three=0x7f07002e;
        public static final int hint_three_two=0x7f07002c;
        public static final int hint_three_two_two=0x7f07002d;
        public static final int hint_two=0x7f070027;
        public static final int hint_used=0x7f070030;
        public static final int internet_connection=0x7f070047;
        public static final int layoutn_one_sharing=0x7f07003f;
        public static final int layoutn_two_sharing=0x7f070040;
        public static final int loading=0x7f070035;
        public static final int menu_settings=0x7f07001b;
        public static final int menu_sharing=0x7f07003e;
        public static final int moregames=0x7f07001d;
        public static final int next=0x7f070033;
        public static final int no_money=0x7f07002f;
        public static final int ok=0x7f070034;
        public static final int perfect=0x7f070032;
        public static final int play=0x7f07001e;
        public static final int quit=0x7f07001f;
        public static final int quitDialog=0x7f070020;
        public static final int rateapp=0x7f070041;
        public static final int reset=0x7f070023;
        public static final int resetgame=0x7f070024;
        public static final int resetgamedialog=0x7f070025;
        public static final int sharing=0x7f070037;
        public static final int sharing_hint_five=0x7f07003b;
        public static final int sharing_hint_four=0x7f07003a;
        public static final int sharing_hint_six=0x7f07003c;
        public static final int sharing_hint_three=0x7f070039;
        public static final int sharing_main=0x7f070038;
        public static final int showmap=0x7f070031;
        public static final int square=0x7f07003d;
        public static final int success=0x7f070036;
        public static final int twi=0x7f07004c;
        public static final int twibonus=0x7f070045;
        public static final int vibration=0x7f070022;
        public static final int vk=0x7f07004b;
        public static final int vkbonus=0x7f070046;
        public static final int wait=0x7f070049;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0002;
        public static final int AppTheme=0x7f0a0003;
        public static final int Back=0x7f0a000d;
        public static final int Bukva=0x7f0a0004;
        public static final int Bukva2=0x7f0a0005;
        public static final int Buttons=0x7f0a000e;
        public static final int Hint1=0x7f0a0007;
        public static final int Hint2=0x7f0a0008;
        public static final int Hint3=0x7f0a0009;
        public static final int Hint4=0x7f0a000a;
        public static final int Hint5=0x7f0a000b;
        public static final int Hint6=0x7f0a000c;
        public static final int MenuTopText=0x7f0a000f;
        public static final int TitleBarButton=0x7f0a0006;
        public static final int com_facebook_loginview_default_style=0x7f0a0000;
        public static final int com_facebook_loginview_silver_style=0x7f0a0001;
        public static final int fbStyle=0x7f0a0011;
        public static final int twiStyle=0x7f0a0012;
        public static final int vkStyle=0x7f0a0010;
    }
    public static final class styleable {
        /** Attributes that can be used with a ButtonBarContainerTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarButtonStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarStyle}</code></td><td></td></tr>
           </table>
           @see #ButtonBarContainerTheme_buttonBarButtonStyle
           @see #ButtonBarContainerTheme_buttonBarStyle
        */
        public static final int[] ButtonBarContainerTheme = {
            0x7f010012, 0x7f010013
        };
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#buttonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
        */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#buttonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
        */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        /** Attributes that can be used with a com_facebook_friend_picker_fragment.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_facebook_friend_picker_fragment_multi_select}</code></td><td></td></tr>
           </table>
           @see #com_facebook_friend_picker_fragment_multi_select
        */
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#multi_select}
          attribute's value can be found in the {@link #com_facebook_friend_picker_fragment} array.
        */
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        /** Attributes that can be used with a com_facebook_login_view.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_facebook_login_view_confirm_logout}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_login_view_fetch_user_info}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_login_view_login_text}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_login_view_logout_text}</code></td><td></td></tr>
           </table>
           @see #com_facebook_login_view_confirm_logout
           @see #com_facebook_login_view_fetch_user_info
           @see #com_facebook_login_view_login_text
           @see #com_facebook_login_view_logout_text
        */
        public static final int[] com_facebook_login_view = {
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#confirm_logout}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_confirm_logout = 0;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#fetch_user_info}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_fetch_user_info = 1;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#login_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_login_text = 2;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#logout_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_logout_text = 3;
        /** Attributes that can be used with a com_facebook_picker_fragment.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_facebook_picker_fragment_done_button_background}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_picker_fragment_done_button_text}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_picker_fragment_extra_fields}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_picker_fragment_show_pictures}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_picker_fragment_show_title_bar}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_picker_fragment_title_bar_background}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_picker_fragment_title_text}</code></td><td></td></tr>
           </table>
           @see #com_facebook_picker_fragment_done_button_background
           @see #com_facebook_picker_fragment_done_button_text
           @see #com_facebook_picker_fragment_extra_fields
           @see #com_facebook_picker_fragment_show_pictures
           @see #com_facebook_picker_fragment_show_title_bar
           @see #com_facebook_picker_fragment_title_bar_background
           @see #com_facebook_picker_fragment_title_text
        */
        public static final int[] com_facebook_picker_fragment = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#done_button_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#done_button_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#extra_fields}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#show_pictures}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#show_title_bar}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#title_bar_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#title_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_title_text = 3;
        /** Attributes that can be used with a com_facebook_place_picker_fragment.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_facebook_place_picker_fragment_radius_in_meters}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_place_picker_fragment_results_limit}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_place_picker_fragment_search_text}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_place_picker_fragment_show_search_box}</code></td><td></td></tr>
           </table>
           @see #com_facebook_place_picker_fragment_radius_in_meters
           @see #com_facebook_place_picker_fragment_results_limit
           @see #com_facebook_place_picker_fragment_search_text
           @see #com_facebook_place_picker_fragment_show_search_box
        */
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#radius_in_meters}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#results_limit}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#search_text}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#show_search_box}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        /** Attributes that can be used with a com_facebook_profile_picture_view.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_facebook_profile_picture_view_is_cropped}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_profile_picture_view_preset_size}</code></td><td></td></tr>
           </table>
           @see #com_facebook_profile_picture_view_is_cropped
           @see #com_facebook_profile_picture_view_preset_size
        */
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010010, 0x7f010011
        };
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#is_cropped}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
        */
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        /**
          <p>This symbol is the offset where the {@link com.zallario.guesscity.R.attr#preset_size}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
        */
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    };
}
