package es.selbevo.app;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int animacion = 0x7f01000c;

    public static int enter = 0x7f01001d;

    public static int exit = 0x7f01001e;

    public static int fade_in = 0x7f01001f;

    public static int fade_out = 0x7f010020;

    public static int pop_enter = 0x7f010035;

    public static int pop_exit = 0x7f010036;

    public static int slide_in_left = 0x7f010037;

    public static int slide_in_right = 0x7f010038;

    public static int slide_in_up = 0x7f010039;

    public static int slide_out_down = 0x7f01003a;

    public static int slide_out_left = 0x7f01003b;

    public static int slide_out_right = 0x7f01003c;
  }

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static int preloaded_fonts = 0x7f030003;
  }

  public static final class color {
    private color() {}

    public static int backgroundColorFragment = 0x7f06001d;

    public static int black = 0x7f060022;

    public static int calendarContinuousSelection = 0x7f06002b;

    public static int calendarGray = 0x7f06002c;

    public static int calendarGreen = 0x7f06002d;

    public static int calendarSelected = 0x7f06002e;

    public static int colorIntermedio = 0x7f060035;

    public static int colorPrimary = 0x7f060036;

    public static int colorPrimaryVariant = 0x7f060037;

    public static int colorSecondary = 0x7f060038;

    public static int example_5_item_view_bg_color = 0x7f060070;

    public static int example_5_page_bg_color = 0x7f060071;

    public static int example_5_text_grey = 0x7f060072;

    public static int example_5_text_grey_light = 0x7f060073;

    public static int example_5_toolbar_color = 0x7f060074;

    public static int fichajeIn = 0x7f060075;

    public static int fichajeOut = 0x7f060076;

    public static int gray = 0x7f060079;

    public static int llamadaEntrante = 0x7f06007c;

    public static int llamadaPerdida = 0x7f06007d;

    public static int llamadaRechazada = 0x7f06007e;

    public static int llamadaSaliente = 0x7f06007f;

    public static int white = 0x7f060327;
  }

  public static final class dimen {
    private dimen() {}

    public static int margin_md = 0x7f070221;

    public static int margin_sm = 0x7f070222;

    public static int margin_xs = 0x7f070223;

    public static int text_md = 0x7f070326;

    public static int text_sm = 0x7f070327;

    public static int text_xs = 0x7f070328;

    public static int text_xss = 0x7f070329;
  }

  public static final class drawable {
    private drawable() {}

    public static int background_gradient = 0x7f08007a;

    public static int bg_color = 0x7f08007b;

    public static int datepicker_continuous_fin = 0x7f080097;

    public static int datepicker_continuous_inicio = 0x7f080098;

    public static int datepicker_continuous_mitad = 0x7f080099;

    public static int datepicker_hoy = 0x7f08009a;

    public static int datepicker_seleccion = 0x7f08009b;

    public static int example_5_selected_bg = 0x7f0800a1;

    public static int ic_add = 0x7f0800a4;

    public static int ic_arrow_back = 0x7f0800a5;

    public static int ic_bell = 0x7f0800a8;

    public static int ic_calendar = 0x7f0800a9;

    public static int ic_calendar_week = 0x7f0800aa;

    public static int ic_call_blocked = 0x7f0800af;

    public static int ic_call_made = 0x7f0800b2;

    public static int ic_call_missed = 0x7f0800b3;

    public static int ic_call_other = 0x7f0800b4;

    public static int ic_call_received = 0x7f0800b5;

    public static int ic_call_voicemail = 0x7f0800b6;

    public static int ic_circle = 0x7f0800b7;

    public static int ic_client = 0x7f0800b9;

    public static int ic_close = 0x7f0800bb;

    public static int ic_download = 0x7f0800bc;

    public static int ic_email = 0x7f0800bd;

    public static int ic_fichaje = 0x7f0800be;

    public static int ic_flag = 0x7f0800bf;

    public static int ic_home = 0x7f0800c0;

    public static int ic_launcher_background = 0x7f0800c2;

    public static int ic_launcher_foreground = 0x7f0800c3;

    public static int ic_location = 0x7f0800c4;

    public static int ic_menu = 0x7f0800c8;

    public static int ic_microphone = 0x7f0800c9;

    public static int ic_phone = 0x7f0800ce;

    public static int imagen_login = 0x7f0800d0;

    public static int login_background = 0x7f0800d2;

    public static int logo_selbevo = 0x7f0800d3;

    public static int shape_label = 0x7f08011d;

    public static int shape_parrafo = 0x7f08011e;
  }

  public static final class font {
    private font() {}

    public static int roboto = 0x7f090000;

    public static int roboto_medium = 0x7f090001;

    public static int roboto_mono_medium = 0x7f090002;

    public static int roboto_slab = 0x7f090003;
  }

  public static final class id {
    private id() {}

    public static int action_calendar_to_checkout = 0x7f0a003a;

    public static int action_client_to_checkOut = 0x7f0a003b;

    public static int action_client_to_clientCreate = 0x7f0a003c;

    public static int action_login_to_home = 0x7f0a0041;

    public static int action_to_clientDetail = 0x7f0a0048;

    public static int action_to_datePicker = 0x7f0a0049;

    public static int action_to_llamadasDetail = 0x7f0a004a;

    public static int action_to_login = 0x7f0a004b;

    public static int action_to_main = 0x7f0a004c;

    public static int action_to_observaciones = 0x7f0a004d;

    public static int action_to_report = 0x7f0a004e;

    public static int action_to_tareasDetail = 0x7f0a004f;

    public static int app_bar = 0x7f0a005f;

    public static int appbar = 0x7f0a0060;

    public static int btAccederHome = 0x7f0a0073;

    public static int btCheckIn = 0x7f0a0074;

    public static int btCheckOut = 0x7f0a0075;

    public static int btNuevaLlamada = 0x7f0a0076;

    public static int btNuevoCliente = 0x7f0a0077;

    public static int btReportar = 0x7f0a0078;

    public static int btSincronizarCalendario = 0x7f0a0079;

    public static int btTareas = 0x7f0a007a;

    public static int bt_guardar = 0x7f0a007b;

    public static int btnFichaje = 0x7f0a007c;

    public static int btnLoc = 0x7f0a007d;

    public static int cDatePicker = 0x7f0a007f;

    public static int calendar = 0x7f0a0081;

    public static int calendarFragment = 0x7f0a0082;

    public static int callLogBT = 0x7f0a0083;

    public static int card = 0x7f0a0086;

    public static int card2 = 0x7f0a0087;

    public static int card3 = 0x7f0a0088;

    public static int card4 = 0x7f0a0089;

    public static int cardComunicado = 0x7f0a008a;

    public static int cardFichajes = 0x7f0a008b;

    public static int cardTimer = 0x7f0a008c;

    public static int cardView1 = 0x7f0a008d;

    public static int cardViewContacto = 0x7f0a008e;

    public static int cardViewDireccion = 0x7f0a008f;

    public static int checkOutFragment = 0x7f0a0099;

    public static int checkOutFragment2 = 0x7f0a009a;

    public static int chip = 0x7f0a009d;

    public static int chip2 = 0x7f0a009e;

    public static int chip3 = 0x7f0a009f;

    public static int client = 0x7f0a00a3;

    public static int clientCreateFragment = 0x7f0a00a4;

    public static int clientDetailFragment = 0x7f0a00a5;

    public static int clientDetailFragment2 = 0x7f0a00a6;

    public static int clientFragment = 0x7f0a00a7;

    public static int container = 0x7f0a00b0;

    public static int cvTarea = 0x7f0a00bd;

    public static int datePicker = 0x7f0a00bf;

    public static int drawer_layout = 0x7f0a00dc;

    public static int dropdownCampanyas = 0x7f0a00dd;

    public static int dropdownMenu = 0x7f0a00de;

    public static int dropdownMenu2 = 0x7f0a00df;

    public static int dropdownSubtipos = 0x7f0a00e0;

    public static int dtv_crm = 0x7f0a00e2;

    public static int dtv_email = 0x7f0a00e3;

    public static int dtv_name = 0x7f0a00e4;

    public static int editText1 = 0x7f0a00ea;

    public static int etBuscar = 0x7f0a00f6;

    public static int etEmail = 0x7f0a00f7;

    public static int etPassword = 0x7f0a00f8;

    public static int exFiveAppBarLayout = 0x7f0a00f9;

    public static int exFiveCalendar = 0x7f0a00fa;

    public static int exFiveDayFlightBottom = 0x7f0a00fb;

    public static int exFiveDayFlightTop = 0x7f0a00fc;

    public static int exFiveDayLayout = 0x7f0a00fd;

    public static int exFiveDayText = 0x7f0a00fe;

    public static int exFiveMonthYearText = 0x7f0a00ff;

    public static int exFiveNextMonthImage = 0x7f0a0100;

    public static int exFivePreviousMonthImage = 0x7f0a0101;

    public static int exFiveRv = 0x7f0a0102;

    public static int exFourAppBarLayout = 0x7f0a0103;

    public static int exFourCalendar = 0x7f0a0104;

    public static int exFourContinuousBackgroundView = 0x7f0a0105;

    public static int exFourDayText = 0x7f0a0106;

    public static int exFourEndDateText = 0x7f0a0107;

    public static int exFourHeaderDivider = 0x7f0a0108;

    public static int exFourHeaderText = 0x7f0a0109;

    public static int exFourRoundBackgroundView = 0x7f0a010a;

    public static int exFourSaveButton = 0x7f0a010b;

    public static int exFourStartDateText = 0x7f0a010c;

    public static int exFourToolbar = 0x7f0a010d;

    public static int fichajes = 0x7f0a0112;

    public static int fichajesFragment = 0x7f0a0113;

    public static int flContent = 0x7f0a011e;

    public static int frame = 0x7f0a0123;

    public static int frameVersion = 0x7f0a0124;

    public static int home = 0x7f0a0133;

    public static int homeFragment = 0x7f0a0135;

    public static int hsv_chip = 0x7f0a0139;

    public static int imageView = 0x7f0a0142;

    public static int imageView2 = 0x7f0a0143;

    public static int imageView3 = 0x7f0a0144;

    public static int imageView4 = 0x7f0a0145;

    public static int itemDepartureAirportCityText = 0x7f0a014e;

    public static int itemDepartureAirportCodeText = 0x7f0a014f;

    public static int itemDestinationAirportCityText = 0x7f0a0150;

    public static int itemDestinationAirportCodeText = 0x7f0a0151;

    public static int itemFlightDateText = 0x7f0a0152;

    public static int itemFlightDepartureImage = 0x7f0a0153;

    public static int itemFlightDepartureLayout = 0x7f0a0154;

    public static int itemFlightDestinationImage = 0x7f0a0155;

    public static int itemFlightDestinationLayout = 0x7f0a0156;

    public static int itemOptionSubtitle = 0x7f0a0157;

    public static int itemOptionTitle = 0x7f0a0158;

    public static int ivFichaje = 0x7f0a015a;

    public static int ivIconLocation = 0x7f0a015b;

    public static int ivIcono = 0x7f0a015c;

    public static int ivIconoTarea = 0x7f0a015d;

    public static int ivIconoTareas = 0x7f0a015e;

    public static int ivLogo = 0x7f0a015f;

    public static int ivLogoComunicado = 0x7f0a0160;

    public static int ivSpeechToText = 0x7f0a0161;

    public static int layout1 = 0x7f0a0166;

    public static int layout2 = 0x7f0a0167;

    public static int legendLayout = 0x7f0a016b;

    public static int legendText1 = 0x7f0a016c;

    public static int llBuscar = 0x7f0a0173;

    public static int llCampanya = 0x7f0a0174;

    public static int llFecha = 0x7f0a0175;

    public static int llFechaUsuario = 0x7f0a0176;

    public static int llHourPicker = 0x7f0a0177;

    public static int llInteracciones = 0x7f0a0178;

    public static int llMenu = 0x7f0a0179;

    public static int ll_calendar = 0x7f0a017a;

    public static int ll_checkin = 0x7f0a017b;

    public static int ll_client = 0x7f0a017c;

    public static int ll_fichaje = 0x7f0a017d;

    public static int ll_home = 0x7f0a017e;

    public static int ll_llamada = 0x7f0a017f;

    public static int ll_logout = 0x7f0a0180;

    public static int ll_resumen = 0x7f0a0181;

    public static int ll_tareas = 0x7f0a0182;

    public static int llamadas = 0x7f0a0183;

    public static int llamadasDetailFragment = 0x7f0a0184;

    public static int llamadasFragment = 0x7f0a0185;

    public static int loading = 0x7f0a0186;

    public static int loginFragment = 0x7f0a0188;

    public static int main = 0x7f0a018b;

    public static int mainFragment = 0x7f0a018c;

    public static int menu = 0x7f0a01a6;

    public static int menuItemClear = 0x7f0a01a7;

    public static int mtrl_list_item_icon = 0x7f0a01be;

    public static int mtrl_list_item_icon2 = 0x7f0a01bf;

    public static int mtrl_list_item_icon3 = 0x7f0a01c0;

    public static int mtrl_list_item_secondary_text = 0x7f0a01c1;

    public static int mtrl_list_item_secondary_text2 = 0x7f0a01c2;

    public static int mtrl_list_item_secondary_text3 = 0x7f0a01c3;

    public static int mtrl_list_item_text = 0x7f0a01c4;

    public static int mtrl_list_item_text2 = 0x7f0a01c5;

    public static int mtrl_list_item_text3 = 0x7f0a01c6;

    public static int myToolbar = 0x7f0a01d3;

    public static int navHostFragment = 0x7f0a01d4;

    public static int nav_view = 0x7f0a01d7;

    public static int npHoras = 0x7f0a01ea;

    public static int npMinutos = 0x7f0a01eb;

    public static int option_1 = 0x7f0a01fd;

    public static int option_2 = 0x7f0a01fe;

    public static int reportFragment = 0x7f0a021c;

    public static int reportFragment2 = 0x7f0a021d;

    public static int rvCalendar = 0x7f0a0227;

    public static int rvClients = 0x7f0a0228;

    public static int rvFichajes = 0x7f0a0229;

    public static int rvLlamadas = 0x7f0a022a;

    public static int rvReports = 0x7f0a022b;

    public static int rvTareas = 0x7f0a022c;

    public static int splashFragment = 0x7f0a025b;

    public static int swFecha = 0x7f0a0271;

    public static int tabs = 0x7f0a0274;

    public static int tareas = 0x7f0a0282;

    public static int tareasDetailFragment = 0x7f0a0283;

    public static int tareasFragment = 0x7f0a0284;

    public static int textCP = 0x7f0a0287;

    public static int textCif = 0x7f0a0288;

    public static int textContactoNombre = 0x7f0a0289;

    public static int textDireccion = 0x7f0a028a;

    public static int textEmail = 0x7f0a028b;

    public static int textField = 0x7f0a028d;

    public static int textLocalidad = 0x7f0a028e;

    public static int textNombre = 0x7f0a028f;

    public static int textProvincia = 0x7f0a0290;

    public static int textTelefono1 = 0x7f0a0294;

    public static int ti_cif = 0x7f0a029f;

    public static int ti_literal = 0x7f0a02a0;

    public static int tvAgrupacion = 0x7f0a02b4;

    public static int tvCP = 0x7f0a02b5;

    public static int tvCif = 0x7f0a02b6;

    public static int tvComentarios1 = 0x7f0a02b7;

    public static int tvComentarios2 = 0x7f0a02b8;

    public static int tvComunicadoBody2 = 0x7f0a02b9;

    public static int tvComunicadoTitulo2 = 0x7f0a02ba;

    public static int tvContacto = 0x7f0a02bb;

    public static int tvContacto1 = 0x7f0a02bc;

    public static int tvCor1 = 0x7f0a02bd;

    public static int tvDireccion = 0x7f0a02be;

    public static int tvDuracion = 0x7f0a02bf;

    public static int tvFecha = 0x7f0a02c0;

    public static int tvFechaTarea = 0x7f0a02c1;

    public static int tvGuion = 0x7f0a02c2;

    public static int tvHomeVersion2 = 0x7f0a02c3;

    public static int tvHora1 = 0x7f0a02c4;

    public static int tvHora2 = 0x7f0a02c5;

    public static int tvHoraComienzo = 0x7f0a02c6;

    public static int tvHoraFin = 0x7f0a02c7;

    public static int tvHoraGuion = 0x7f0a02c8;

    public static int tvIconoDescarga = 0x7f0a02c9;

    public static int tvItemCalendarCheckInHour = 0x7f0a02ca;

    public static int tvItemCalendarCheckOutHour = 0x7f0a02cb;

    public static int tvItemCalendarClient = 0x7f0a02cc;

    public static int tvItemCalendarComment = 0x7f0a02cd;

    public static int tvItemCalendarComment2 = 0x7f0a02ce;

    public static int tvItemCalendarDateTimeUser = 0x7f0a02cf;

    public static int tvItemCalendarSeparador = 0x7f0a02d0;

    public static int tvItemCalendarType = 0x7f0a02d1;

    public static int tvLocalidad = 0x7f0a02d2;

    public static int tvMenuTitle = 0x7f0a02d3;

    public static int tvNoFichajes = 0x7f0a02d4;

    public static int tvNumero = 0x7f0a02d5;

    public static int tvObjetivo = 0x7f0a02d6;

    public static int tvObservaciones = 0x7f0a02d7;

    public static int tvObservations = 0x7f0a02d8;

    public static int tvProvincia = 0x7f0a02d9;

    public static int tvRazonSocial = 0x7f0a02da;

    public static int tvSubtitulo = 0x7f0a02db;

    public static int tvTareas = 0x7f0a02dc;

    public static int tvTel1 = 0x7f0a02dd;

    public static int tvTextDireccion = 0x7f0a02de;

    public static int tvTipoTarea = 0x7f0a02df;

    public static int tvTitle = 0x7f0a02e0;

    public static int tvTotal = 0x7f0a02e1;

    public static int tvVersion = 0x7f0a02e2;

    public static int tvVersion2 = 0x7f0a02e3;

    public static int vp = 0x7f0a02f3;
  }

  public static final class integer {
    private integer() {}

    public static int slide = 0x7f0b0047;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0d001c;

    public static int calendar2_view_options_item_view = 0x7f0d001d;

    public static int calendar_view_options_item_view = 0x7f0d001e;

    public static int cell_calendar = 0x7f0d001f;

    public static int cell_client = 0x7f0d0020;

    public static int cell_fichajes = 0x7f0d0021;

    public static int cell_llamada = 0x7f0d0022;

    public static int cell_observaciones = 0x7f0d0023;

    public static int cell_tarea = 0x7f0d0024;

    public static int datepicker = 0x7f0d0026;

    public static int datepicker2_calendar_day = 0x7f0d0027;

    public static int datepicker2_calendar_header = 0x7f0d0028;

    public static int datepicker_calendar_day = 0x7f0d0029;

    public static int datepicker_calendar_header = 0x7f0d002a;

    public static int datepicker_calendar_legend_container = 0x7f0d002b;

    public static int datepicker_calendar_legend_text = 0x7f0d002c;

    public static int drawer_header = 0x7f0d003c;

    public static int drawer_menu = 0x7f0d003d;

    public static int fragment_calendar = 0x7f0d003f;

    public static int fragment_check_out = 0x7f0d0040;

    public static int fragment_client = 0x7f0d0041;

    public static int fragment_client_create = 0x7f0d0042;

    public static int fragment_client_detail = 0x7f0d0043;

    public static int fragment_client_info = 0x7f0d0044;

    public static int fragment_fichaje = 0x7f0d0045;

    public static int fragment_home = 0x7f0d0046;

    public static int fragment_home_old = 0x7f0d0047;

    public static int fragment_inicio = 0x7f0d0048;

    public static int fragment_llamadas = 0x7f0d0049;

    public static int fragment_llamadas_detail = 0x7f0d004a;

    public static int fragment_login = 0x7f0d004b;

    public static int fragment_main = 0x7f0d004c;

    public static int fragment_report = 0x7f0d004d;

    public static int fragment_reports = 0x7f0d004e;

    public static int fragment_splash = 0x7f0d004f;

    public static int fragment_tareas = 0x7f0d0050;

    public static int fragment_tareas_detail = 0x7f0d0051;

    public static int list_items = 0x7f0d0055;
  }

  public static final class menu {
    private menu() {}

    public static int datepicker_menu = 0x7f0f0000;

    public static int overflow_menu = 0x7f0f0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;
  }

  public static final class navigation {
    private navigation() {}

    public static int calendar = 0x7f110000;

    public static int client = 0x7f110001;

    public static int fichajes = 0x7f110002;

    public static int home = 0x7f110003;

    public static int llamadas = 0x7f110004;

    public static int main = 0x7f110005;

    public static int tareas = 0x7f110006;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f13001c;

    public static int fechaVersion = 0x7f130049;

    public static int hello_blank_fragment = 0x7f13004a;

    public static int login_botton = 0x7f13004e;

    public static int login_hint_email = 0x7f13004f;

    public static int login_hint_password = 0x7f130050;

    public static int login_text_bottom = 0x7f130051;

    public static int required = 0x7f1300bf;

    public static int version = 0x7f1300ca;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_AppBarOverlay = 0x7f14000b;

    public static int AppTheme_PopupOverlay = 0x7f14000c;

    public static int ButtonStyle = 0x7f140122;

    public static int EditTextStyle = 0x7f140126;

    public static int Example4ButtonTheme = 0x7f140127;

    public static int Example4ToolbarTheme = 0x7f140128;

    public static int TextAppearance_MdcTypographyStyles_Headline4 = 0x7f14022e;

    public static int TextAppearance_MdcTypographyStyles_Headline5 = 0x7f14022f;

    public static int TextAppearance_MdcTypographyStyles_Headline6 = 0x7f140230;

    public static int TextAppearance_MdcTypographyStyles_Subtitle1 = 0x7f140231;

    public static int Theme_App = 0x7f140235;

    public static int calendarButtonTheme = 0x7f140491;

    public static int calendarToolbarTheme = 0x7f140492;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 0x7f160000;
  }
}
