package com.cyvalix.unblockmekitty;

public final class R
{
	public static final class string
	{
		public static final int desc_9_hints_pack = 0x7f050086;
		public static final int title_39_hints_pack = 0x7f050084;
		public static final int desc_39_hints_pack = 0x7f050088;
		public static final int title_remove_ads = 0x7f050085;
		public static final int desc_remove_ads = 0x7f05008a;
		public static final int desc_19_hints_pack = 0x7f050087;
		public static final int title_19_hints_pack = 0x7f050083;
		public static final int app_name = 0x7f050080;
		public static final int important_notification = 0x7f05008b;
		public static final int important_description_1 = 0x7f05008c;
		public static final int title_9_hints_pack = 0x7f050082;
		public static final int title_remove_ads_purchased = 0x7f050089;
		public static final int store = 0x7f050081;
		public static final int menu_play = 0x7f050000;
		public static final int menu_puzzles = 0x7f050001;
		public static final int menu_options = 0x7f050002;
		public static final int menu_themes = 0x7f050003;
		public static final int menu_help = 0x7f050004;
		public static final int menu_credits = 0x7f050005;
		public static final int menu_reset_stats = 0x7f050006;
		public static final int menu_instructions = 0x7f050007;
		public static final int menu_select_mode = 0x7f050008;
		public static final int menu_relax_mode = 0x7f050009;
		public static final int menu_challenge_mode = 0x7f05000a;
		public static final int menu_select_theme = 0x7f05000b;
		public static final int menu_back = 0x7f05000c;
		public static final int menu_copyright = 0x7f05000d;
		public static final int menu_relax_desc = 0x7f05000e;
		public static final int menu_challenge_desc = 0x7f05000f;
		public static final int menu_puzzle_packs = 0x7f050010;
		public static final int menu_puzzle_subpacks = 0x7f050011;
		public static final int menu_sound_on = 0x7f050012;
		public static final int menu_sound_off = 0x7f050013;
		public static final int dlg_yes = 0x7f050014;
		public static final int dlg_no = 0x7f050015;
		public static final int dlg_ok = 0x7f050016;
		public static final int dlg_cancel = 0x7f050017;
		public static final int dlg_exit_confirm = 0x7f050018;
		public static final int dlg_update = 0x7f050019;
		public static final int dlg_update_completed = 0x7f05001a;
		public static final int dlg_update_desc = 0x7f05001b;
		public static final int dlg_update_notice = 0x7f05001c;
		public static final int dlg_reset_stats_confirm = 0x7f05001d;
		public static final int dlg_reset_stats_success = 0x7f05001e;
		public static final int dlg_updating_data = 0x7f05001f;
		public static final int dlg_solving_puzzle = 0x7f050020;
		public static final int dlg_puzzle_progress_confirm = 0x7f050021;
		public static final int dlg_puzzle_progress = 0x7f050022;
		public static final int dlg_saved_data_corrupted = 0x7f050023;
		public static final int dlg_hint_progress = 0x7f050024;
		public static final int dlg_hint_disable_confirm = 0x7f050025;
		public static final int dlg_hint_undo_confirm = 0x7f050026;
		public static final int credits_line1 = 0x7f050027;
		public static final int credits_line2 = 0x7f050028;
		public static final int credits_line3 = 0x7f050029;
		public static final int credits_line4 = 0x7f05002a;
		public static final int game_puzzle = 0x7f05002c;
		public static final int game_record = 0x7f05002b;
		public static final int game_hint_tutorial1 = 0x7f05002d;
		public static final int game_hint_tutorial2 = 0x7f05002e;
		public static final int game_hint_tutorial3 = 0x7f05002f;
		public static final int game_undo_tutorial = 0x7f050030;
		public static final int game_menu = 0x7f050031;
		public static final int game_menu_next = 0x7f050032;
		public static final int game_menu_retry = 0x7f050033;
		public static final int game_menu_resume = 0x7f050034;
		public static final int game_menu_restart = 0x7f050035;
		public static final int game_menu_exit = 0x7f050036;
		public static final int game_good = 0x7f050037;
		public static final int game_well_done = 0x7f050038;
		public static final int game_puzzle_master = 0x7f050039;
		public static final int game_best_solution = 0x7f05003a;
		public static final int game_solved_puzzle_in = 0x7f05003b;
		public static final int game_your_moves = 0x7f05003c;
		public static final int game_moves = 0x7f05003d;
		public static final int game_moves2 = 0x7f05003e;
		public static final int game_previous_record = 0x7f05003f;
		public static final int game_hint_awarded = 0x7f050040;
		public static final int game_puzzle_solved = 0x7f050041;
		public static final int game_solved_the_puzzle = 0x7f050042;
		public static final int game_tap_continue = 0x7f050043;
		public static final int game_cleared = 0x7f050044;
		public static final int pack_name_beginner = 0x7f050045;
		public static final int pack_name_intermediate = 0x7f050046;
		public static final int pack_name_advanced = 0x7f050047;
		public static final int pack_name_expert = 0x7f050048;
		public static final int pack_name_original_free = 0x7f050049;
		public static final int subpack_name_bonus = 0x7f05004a;
		public static final int subpack_name_free = 0x7f05004b;
		public static final int subpack_name_original = 0x7f05004c;
		public static final int subpack_name_expansion_1 = 0x7f05004d;
		public static final int subpack_name_expansion_2 = 0x7f05004e;
		public static final int subpack_name_expansion_3 = 0x7f05004f;
		public static final int subpack_name_beginner = 0x7f050051;
		public static final int subpack_name_intermediate = 0x7f050050;
		public static final int instructions_goal = 0x7f050052;
		public static final int instructions_control = 0x7f050053;
		public static final int instructions_redblock = 0x7f050054;
		public static final int instructions_verticalblocks = 0x7f050055;
		public static final int instructions_horizontal = 0x7f050056;
		public static final int instructions_text1 = 0x7f050057;
		public static final int instructions_text2 = 0x7f050058;
		public static final int instructions_text3 = 0x7f050059;
		public static final int instructions_text4 = 0x7f05005a;
		public static final int instructions_text5 = 0x7f05005b;
		public static final int campaign_message_1 = 0x7f05007d;
		public static final int campaign_message_2 = 0x7f05007e;
		public static final int campaign_confirm = 0x7f05007f;
		public static final int theme_des1 = 0x7f05005c;
		public static final int theme_des2 = 0x7f05005d;
		public static final int theme_des3 = 0x7f05005e;
		public static final int theme_des4 = 0x7f05005f;
		public static final int theme_des5 = 0x7f050060;
		public static final int theme_des6 = 0x7f050061;
		public static final int theme_des7 = 0x7f050062;
		public static final int theme_des8 = 0x7f050063;
		public static final int theme_des_kero = 0x7f050064;
		public static final int theme_des_kt_summber = 0x7f050065;
		public static final int theme_kt1 = 0x7f050067;
		public static final int theme_kt2 = 0x7f050068;
		public static final int theme_ktb1 = 0x7f050069;
		public static final int theme_ktb2 = 0x7f05006a;
		public static final int theme_des_ts_winter = 0x7f050066;
		public static final int theme_ts1 = 0x7f05006b;
		public static final int theme_ts2 = 0x7f05006c;
		public static final int theme_mm1 = 0x7f05006d;
		public static final int theme_mm2 = 0x7f05006e;
		public static final int theme_ktWinter1 = 0x7f05006f;
		public static final int theme_ktWinter2 = 0x7f050070;
		public static final int theme_sd1 = 0x7f050071;
		public static final int theme_sd2 = 0x7f050072;
		public static final int theme_cb1 = 0x7f050073;
		public static final int theme_cb2 = 0x7f050074;
		public static final int theme_as1 = 0x7f050075;
		public static final int theme_as2 = 0x7f050076;
		public static final int theme_kr = 0x7f050077;
		public static final int theme_kr_sub = 0x7f050078;
		public static final int theme_ks = 0x7f050079;
		public static final int theme_ks_sub = 0x7f05007a;
		public static final int theme_tswinter = 0x7f05007b;
		public static final int theme_tswinter_sub = 0x7f05007c;
		
	}

	public static final class drawable
	{
		public static final int icon = 0x7f02001e;
	}
	public static final class id 
	{
		public static final int notificationTitle = 0x7f090018;
		public static final int notificationDescription = 0x7f090019;
	}
	public static final class layout 
	{
		public static final int notificationlayout = 0x7f030000;
	}
}
