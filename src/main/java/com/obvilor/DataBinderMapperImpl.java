/*
 * Turns the root view of an inflated layout into the generated binding object for that layout. A
 * static SparseIntArray maps each Android layout resource id to a local id from 1 to 98.
 * getDataBinder looks that local id up, requires the root view to carry a tag, and picks one of
 * two creation methods depending on which block of 50 the local id falls in. Each creation method
 * switches on the local id, checks that the tag string names an accepted layout variant, and then
 * constructs the matching binding class or throws IllegalArgumentException. Layout ids that are
 * not registered yield null, and collectDependencies adds the androidx base-adapters mapper.
 */
package com.obvilor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CallScreenBinding;
import app.databinding.ToolbarContainerBinding2;
import app.databinding.MainBinding3;
import app.databinding.MainBinding2;
import app.databinding.AddressCardBindingImpl;
import app.databinding.ContactItemBinding3;
import app.databinding.ProfileBinding2;
import app.databinding.CountryCodeBinding;
import app.databinding.CallSmsBundleBinding;
import app.databinding.MinutesAmountBinding;
import app.databinding.ProductItemBinding2;
import app.databinding.ContactItemBinding2;
import app.databinding.ProfileBinding4;
import app.databinding.SingleImageBinding;
import app.databinding.ContactItemBinding;
import app.databinding.CountryMinutesBindingImpl;
import app.databinding.SimInfoBinding;
import app.databinding.NotifyTimeBindingImpl;
import app.databinding.IntroBindingImpl;
import app.databinding.OrderItemBinding;
import app.databinding.CallLogItemBinding;
import app.databinding.CallItemBindingImpl;
import app.databinding.CreditPayBinding;
import app.databinding.AvailabilityBinding3;
import app.databinding.ArrowNameItemBinding;
import app.databinding.CreditBinding;
import app.databinding.MessageItemBinding;
import app.databinding.ProductItemBinding;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.MessageBinding;
import app.databinding.PlayerControlsBindingImpl;
import app.databinding.AvailabilityBindingImpl;
import app.databinding.CallOptionsBinding;
import app.databinding.CountriesBinding;
import app.databinding.DonateBindingImpl;
import app.databinding.AboutUsBinding;
import app.databinding.AddAddressBinding;
import app.databinding.BankDetailsBinding;
import app.databinding.AddContactBinding;
import app.databinding.AddContactFormBinding;
import app.databinding.AddContactBinding2;
import app.databinding.DidPurchaseBinding;
import app.databinding.AddressListBinding;
import app.databinding.BlockedContactsBinding;
import app.databinding.IntroPagerBindingImpl;
import app.databinding.BalanceFragmentBinding;
import app.databinding.BundlesBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.RingingBindingImpl;
import app.databinding.HomeBinding4;
import app.databinding.FavouritesBinding;
import app.databinding.CartBinding;
import app.databinding.PasswordBinding;
import app.databinding.HomeBinding;
import app.databinding.ContactUsBinding;
import app.databinding.DialerBinding;
import app.databinding.WebBinding;
import app.databinding.AddNumberBinding;
import app.databinding.PhoneEntryBinding;
import app.databinding.CountrySearchBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.PhotoBinding;
import app.databinding.CallProfileBinding;
import app.databinding.LoginBinding;
import app.databinding.LocationBinding;
import app.databinding.CallLogBinding;
import app.databinding.MyOrderBinding;
import app.databinding.MyProfilesBinding;
import app.databinding.AllContactsBinding;
import app.databinding.HomeListBindingImpl;
import app.databinding.ContactDetailBinding;
import app.databinding.DialerBinding2;
import app.databinding.ProfileBinding3;
import app.databinding.OrderSummaryBindingImpl;
import app.databinding.EmailOtpVerificationBinding;
import app.databinding.GenderSelectBinding;
import app.databinding.KycBinding;
import app.databinding.TermsBindingImpl;
import app.databinding.BalanceBinding;
import app.databinding.CallLogBinding2;
import app.databinding.CallHistoryBinding;
import app.databinding.RenewBinding;
import app.databinding.SettingsItemBindingImpl;
import app.databinding.CallSettingsBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.TermsBinding;
import app.databinding.TopUpBinding;
import app.databinding.ChatBinding2;
import app.databinding.VirtualNumberBinding;
import app.databinding.FragmentUserSmsBindingImpl;
import app.databinding.CountryPickerBindingImpl;
import app.databinding.AvailabilityBinding;
import app.databinding.VoicemailSettingsBinding;
import app.databinding.WishListBinding;
import app.databinding.PaymentBindingImpl;
import app.databinding.ContactItemBinding4;
import app.databinding.CountryItemBinding;
import app.databinding.NameItemBinding;
import app.databinding.ReceivedSendBinding;
import app.databinding.AudioPlayerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract: given a layout resource id and a root view,
 * return a ViewDataBinding, or null when the id is not registered here. All state is static and is
 * filled once in the class initializer. Instances therefore have no fields of their own and share
 * one lookup table, which the shown methods only read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 98 with no gaps, in the same order as the registrations in the static
   * block. The value 0 is reserved: SparseIntArray.get returns 0 for a missing key, and both
   * lookup methods treat any value not above 0 as an unregistered layout. So no constant may be 0
   * or negative, or its layout would be ignored.
   */
  private static final int LAYOUT_ACTIVITYCALL = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  /**
   * activity_main is one of two layouts here that accept more than one tag.
   * createFirstGroupBinding returns a different binding class for it depending on the folder
   * prefix in the tag.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ADAPTERADDRESS = 4;

  private static final int LAYOUT_ADAPTERBLOCKEDCALLS = 5;

  private static final int LAYOUT_ADAPTERBOTTOMNAVPROFILELIST = 6;

  private static final int LAYOUT_ADAPTERBUNDLELIST = 7;

  private static final int LAYOUT_ADAPTERBUNDLEMANAGEMENT = 8;

  private static final int LAYOUT_ADAPTERBUNDLEMINUTES = 9;

  /**
   * The numbering follows the ASCII order of the layout names: activity_*, then adapter_*, add_*,
   * apter_*, dialog_*, fragment_*, and then the rest. A value inserted mid-sequence shifts every
   * later constant by one.
   */
  private static final int LAYOUT_ADAPTERCART = 10;

  private static final int LAYOUT_ADAPTERCONTACTSDETAIL = 11;

  private static final int LAYOUT_ADAPTERCONTATCTLIST = 12;

  private static final int LAYOUT_ADAPTERDIALER = 13;

  private static final int LAYOUT_ADAPTERFAVOURITECALLS = 14;

  private static final int LAYOUT_ADAPTERGLOBALCOUNTRIES = 15;

  private static final int LAYOUT_ADAPTERMYPROFILES = 16;

  private static final int LAYOUT_ADAPTERNOTIFICATION = 17;

  private static final int LAYOUT_ADAPTERONBOARDING = 18;

  private static final int LAYOUT_ADAPTERORDER = 19;

  private static final int LAYOUT_ADAPTERRECENTCALLHISTORY = 20;

  private static final int LAYOUT_ADAPTERRECENTCALLS = 21;

  private static final int LAYOUT_ADAPTERRENEWPROFILE = 22;

  private static final int LAYOUT_ADAPTERSELECTAVAILABILITY = 23;

  private static final int LAYOUT_ADAPTERSETTINGS = 24;

  private static final int LAYOUT_ADAPTERTOPUP = 25;

  private static final int LAYOUT_ADAPTERUSERPROFILES = 26;

  private static final int LAYOUT_ADAPTERWISHLIST = 27;

  private static final int LAYOUT_ADDFAVOURATEBUTTONLAYOUT = 28;

  private static final int LAYOUT_APTERUSERCHATS = 29;

  private static final int LAYOUT_DIALOGAUDIOPLAYER = 30;

  private static final int LAYOUT_DIALOGAVAILABILITY = 31;

  private static final int LAYOUT_DIALOGCUSTOMMESSAGES = 32;

  private static final int LAYOUT_DIALOGDIDCOUNTRIES = 33;

  private static final int LAYOUT_DIALOGENTERAMOUNT = 34;

  private static final int LAYOUT_FRAGMENTABOUTUS = 35;

  private static final int LAYOUT_FRAGMENTADDADDRESS = 36;

  private static final int LAYOUT_FRAGMENTADDBANKDETAIL = 37;

  /**
   * Local id 38 accepts three tag variants, and each one maps to a different binding class in
   * createFirstGroupBinding.
   */
  private static final int LAYOUT_FRAGMENTADDNEWCONTACT = 38;

  private static final int LAYOUT_FRAGMENTADDVIRTUALNUMBER = 39;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 40;

  private static final int LAYOUT_FRAGMENTBLOCKEDNUMBERS = 41;

  private static final int LAYOUT_FRAGMENTBOARDINGPAGER = 42;

  private static final int LAYOUT_FRAGMENTBUNDLELIST = 43;

  private static final int LAYOUT_FRAGMENTBUNDLEMANAGEMENT = 44;

  private static final int LAYOUT_FRAGMENTBUSINESSPROFILE = 45;

  private static final int LAYOUT_FRAGMENTCALLRINGING = 46;

  private static final int LAYOUT_FRAGMENTCALLS = 47;

  private static final int LAYOUT_FRAGMENTCALLSFAVOURITES = 48;

  private static final int LAYOUT_FRAGMENTCART = 49;

  /**
   * 50 is the last id handled by createFirstGroupBinding, because (50 - 1) / 50 = 0. Suppose an
   * insertion earlier in the sequence pushed this constant to 51 while its case stayed in the
   * first method. getDataBinder would then send it to createSecondGroupBinding, which has no case
   * for it, and null would come back.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 50;

  /**
   * 51 is the first id of the second group, because (51 - 1) / 50 = 1. This constant and every
   * later one need their case in createSecondGroupBinding.
   */
  private static final int LAYOUT_FRAGMENTCHATS = 51;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 52;

  /**
   * fragment_dialer (53) and adapter_dialer (13) are separate layouts with separate ids. They
   * build different classes and are handled by different creation methods.
   */
  private static final int LAYOUT_FRAGMENTDIALER = 53;

  private static final int LAYOUT_FRAGMENTDOCUMENTWEBVIEWER = 54;

  private static final int LAYOUT_FRAGMENTEDITDIDDETAILS = 55;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 56;

  private static final int LAYOUT_FRAGMENTGLOBALRATES = 57;

  private static final int LAYOUT_FRAGMENTHOME = 58;

  private static final int LAYOUT_FRAGMENTIMAGEVIEWER = 59;

  private static final int LAYOUT_FRAGMENTINCOMINGCALL = 60;

  /**
   * fragment_login (61) and activity_login (2) are distinct layouts. fragment_login is handled in
   * the second group, activity_login in the first.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 61;

  private static final int LAYOUT_FRAGMENTMAP = 62;

  private static final int LAYOUT_FRAGMENTMESSAGEVIRTUALSMS = 63;

  private static final int LAYOUT_FRAGMENTMYORDER = 64;

  private static final int LAYOUT_FRAGMENTMYPROFILES = 65;

  private static final int LAYOUT_FRAGMENTNEWCHATSFRAMENT = 66;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 67;

  private static final int LAYOUT_FRAGMENTONGOINGCALL = 68;

  private static final int LAYOUT_FRAGMENTOPENCLOSEDIALOG = 69;

  private static final int LAYOUT_FRAGMENTOPENCONTACT = 70;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 71;

  private static final int LAYOUT_FRAGMENTOTP = 72;

  private static final int LAYOUT_FRAGMENTPERSONPROFILETYPE = 73;

  private static final int LAYOUT_FRAGMENTPERSONALPROFILE = 74;

  private static final int LAYOUT_FRAGMENTPRIVACY = 75;

  private static final int LAYOUT_FRAGMENTPROFILES = 76;

  private static final int LAYOUT_FRAGMENTRECENTCALLS = 77;

  private static final int LAYOUT_FRAGMENTRECENTCALLSHISTORY = 78;

  private static final int LAYOUT_FRAGMENTRENEWPROFILE = 79;

  /**
   * fragment_setting (80) and fragment_settings (81) are distinct resources. Each keeps its own
   * id, case and binding class, so a one-letter slip when editing selects the other layout.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 80;

  private static final int LAYOUT_FRAGMENTSETTINGS = 81;

  private static final int LAYOUT_FRAGMENTSIGNUP = 82;

  private static final int LAYOUT_FRAGMENTSTATICPAGES = 83;

  private static final int LAYOUT_FRAGMENTSUPPORT = 84;

  private static final int LAYOUT_FRAGMENTTOPUP = 85;

  private static final int LAYOUT_FRAGMENTUSERCHATS = 86;

  private static final int LAYOUT_FRAGMENTUSERCREDITS = 87;

  private static final int LAYOUT_FRAGMENTUSERSMS = 88;

  private static final int LAYOUT_FRAGMENTVIEWASMINUTE = 89;

  private static final int LAYOUT_FRAGMENTVIRTUALPROFILE = 90;

  private static final int LAYOUT_FRAGMENTVOICEMAIL = 91;

  private static final int LAYOUT_FRAGMENTWISHLIST = 92;

  private static final int LAYOUT_PAYDIALOG = 93;

  private static final int LAYOUT_SMSTAB = 94;

  private static final int LAYOUT_SPINNERDROPDOWNADAPTER = 95;

  private static final int LAYOUT_SUCCESSDIALOG = 96;

  private static final int LAYOUT_USERSMSADAPTER = 97;

  /**
   * 98 is the highest id. A constant of 99 or 100 would still give method index 1, but 101 gives
   * (101 - 1) / 50 = 2. getDataBinder has no case for index 2, so a layout numbered 101 would
   * silently yield null.
   */
  private static final int LAYOUT_VOICEMAILTABLAYOUT = 98;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 98 equals the number of put calls in the static block. SparseIntArray grows beyond that if
   * more entries are added, so the figure only avoids resizing during initialization.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(98);

  static {
    // Each resource id is registered once and each local constant is used once, so the mapping is
    // one-to-one. If two layouts shared a constant, both would reach the same case, and that
    // case's tag check would throw for one of them.
    layoutIdLookup.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    layoutIdLookup.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // A single entry covers activity_main even though two folder variants are accepted. Resource
    // qualifiers share one R.layout id, so the variant can only be told apart later, through the
    // view tag.
    layoutIdLookup.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdLookup.put(R.layout.adapter_address, LAYOUT_ADAPTERADDRESS);
    layoutIdLookup.put(R.layout.adapter_blocked_calls, LAYOUT_ADAPTERBLOCKEDCALLS);
    layoutIdLookup.put(R.layout.adapter_bottom_nav_profile_list, LAYOUT_ADAPTERBOTTOMNAVPROFILELIST);
    layoutIdLookup.put(R.layout.adapter_bundle_list, LAYOUT_ADAPTERBUNDLELIST);
    layoutIdLookup.put(R.layout.adapter_bundle_management, LAYOUT_ADAPTERBUNDLEMANAGEMENT);
    layoutIdLookup.put(R.layout.adapter_bundle_minutes, LAYOUT_ADAPTERBUNDLEMINUTES);
    layoutIdLookup.put(R.layout.adapter_cart, LAYOUT_ADAPTERCART);
    layoutIdLookup.put(R.layout.adapter_contacts_detail, LAYOUT_ADAPTERCONTACTSDETAIL);
    layoutIdLookup.put(R.layout.adapter_contatct_list, LAYOUT_ADAPTERCONTATCTLIST);
    layoutIdLookup.put(R.layout.adapter_dialer, LAYOUT_ADAPTERDIALER);
    layoutIdLookup.put(R.layout.adapter_favourite_calls, LAYOUT_ADAPTERFAVOURITECALLS);
    layoutIdLookup.put(R.layout.adapter_global_countries, LAYOUT_ADAPTERGLOBALCOUNTRIES);
    layoutIdLookup.put(R.layout.adapter_my_profiles, LAYOUT_ADAPTERMYPROFILES);
    layoutIdLookup.put(R.layout.adapter_notification, LAYOUT_ADAPTERNOTIFICATION);
    layoutIdLookup.put(R.layout.adapter_onboarding, LAYOUT_ADAPTERONBOARDING);
    layoutIdLookup.put(R.layout.adapter_order, LAYOUT_ADAPTERORDER);
    layoutIdLookup.put(R.layout.adapter_recent_call_history, LAYOUT_ADAPTERRECENTCALLHISTORY);
    layoutIdLookup.put(R.layout.adapter_recent_calls, LAYOUT_ADAPTERRECENTCALLS);
    layoutIdLookup.put(R.layout.adapter_renew_profile, LAYOUT_ADAPTERRENEWPROFILE);
    layoutIdLookup.put(R.layout.adapter_select_availability, LAYOUT_ADAPTERSELECTAVAILABILITY);
    layoutIdLookup.put(R.layout.adapter_settings, LAYOUT_ADAPTERSETTINGS);
    layoutIdLookup.put(R.layout.adapter_topup, LAYOUT_ADAPTERTOPUP);
    layoutIdLookup.put(R.layout.adapter_user_profiles, LAYOUT_ADAPTERUSERPROFILES);
    layoutIdLookup.put(R.layout.adapter_wishlist, LAYOUT_ADAPTERWISHLIST);
    layoutIdLookup.put(R.layout.add_favourate_button_layout, LAYOUT_ADDFAVOURATEBUTTONLAYOUT);
    layoutIdLookup.put(R.layout.apter_user_chats, LAYOUT_APTERUSERCHATS);
    layoutIdLookup.put(R.layout.dialog_audio_player, LAYOUT_DIALOGAUDIOPLAYER);
    layoutIdLookup.put(R.layout.dialog_availability, LAYOUT_DIALOGAVAILABILITY);
    layoutIdLookup.put(R.layout.dialog_custom_messages, LAYOUT_DIALOGCUSTOMMESSAGES);
    layoutIdLookup.put(R.layout.dialog_did_countries, LAYOUT_DIALOGDIDCOUNTRIES);
    layoutIdLookup.put(R.layout.dialog_enter_amount, LAYOUT_DIALOGENTERAMOUNT);
    layoutIdLookup.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    layoutIdLookup.put(R.layout.fragment_add_address, LAYOUT_FRAGMENTADDADDRESS);
    layoutIdLookup.put(R.layout.fragment_add_bank_detail, LAYOUT_FRAGMENTADDBANKDETAIL);
    // A single entry serves all three accepted variants of fragment_add_new_contact; the tag check
    // in createFirstGroupBinding picks among them.
    layoutIdLookup.put(R.layout.fragment_add_new_contact, LAYOUT_FRAGMENTADDNEWCONTACT);
    layoutIdLookup.put(R.layout.fragment_add_virtual_number, LAYOUT_FRAGMENTADDVIRTUALNUMBER);
    layoutIdLookup.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    layoutIdLookup.put(R.layout.fragment_blocked_numbers, LAYOUT_FRAGMENTBLOCKEDNUMBERS);
    layoutIdLookup.put(R.layout.fragment_boarding_pager, LAYOUT_FRAGMENTBOARDINGPAGER);
    layoutIdLookup.put(R.layout.fragment_bundle_list, LAYOUT_FRAGMENTBUNDLELIST);
    layoutIdLookup.put(R.layout.fragment_bundle_management, LAYOUT_FRAGMENTBUNDLEMANAGEMENT);
    layoutIdLookup.put(R.layout.fragment_business_profile, LAYOUT_FRAGMENTBUSINESSPROFILE);
    layoutIdLookup.put(R.layout.fragment_call_ringing, LAYOUT_FRAGMENTCALLRINGING);
    layoutIdLookup.put(R.layout.fragment_calls, LAYOUT_FRAGMENTCALLS);
    layoutIdLookup.put(R.layout.fragment_calls_favourites, LAYOUT_FRAGMENTCALLSFAVOURITES);
    layoutIdLookup.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    layoutIdLookup.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIdLookup.put(R.layout.fragment_chats, LAYOUT_FRAGMENTCHATS);
    layoutIdLookup.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    layoutIdLookup.put(R.layout.fragment_dialer, LAYOUT_FRAGMENTDIALER);
    layoutIdLookup.put(R.layout.fragment_document_web_viewer, LAYOUT_FRAGMENTDOCUMENTWEBVIEWER);
    layoutIdLookup.put(R.layout.fragment_edit_did_details, LAYOUT_FRAGMENTEDITDIDDETAILS);
    layoutIdLookup.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutIdLookup.put(R.layout.fragment_global_rates, LAYOUT_FRAGMENTGLOBALRATES);
    layoutIdLookup.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdLookup.put(R.layout.fragment_image_viewer, LAYOUT_FRAGMENTIMAGEVIEWER);
    layoutIdLookup.put(R.layout.fragment_incoming_call, LAYOUT_FRAGMENTINCOMINGCALL);
    layoutIdLookup.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIdLookup.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    layoutIdLookup.put(R.layout.fragment_message_virtual_sms, LAYOUT_FRAGMENTMESSAGEVIRTUALSMS);
    layoutIdLookup.put(R.layout.fragment_my_order, LAYOUT_FRAGMENTMYORDER);
    layoutIdLookup.put(R.layout.fragment_my_profiles, LAYOUT_FRAGMENTMYPROFILES);
    layoutIdLookup.put(R.layout.fragment_new_chats_frament, LAYOUT_FRAGMENTNEWCHATSFRAMENT);
    layoutIdLookup.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    layoutIdLookup.put(R.layout.fragment_on_going_call, LAYOUT_FRAGMENTONGOINGCALL);
    layoutIdLookup.put(R.layout.fragment_open_close_dialog, LAYOUT_FRAGMENTOPENCLOSEDIALOG);
    layoutIdLookup.put(R.layout.fragment_open_contact, LAYOUT_FRAGMENTOPENCONTACT);
    layoutIdLookup.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    layoutIdLookup.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    layoutIdLookup.put(R.layout.fragment_person_profile_type, LAYOUT_FRAGMENTPERSONPROFILETYPE);
    layoutIdLookup.put(R.layout.fragment_personal_profile, LAYOUT_FRAGMENTPERSONALPROFILE);
    layoutIdLookup.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    layoutIdLookup.put(R.layout.fragment_profiles, LAYOUT_FRAGMENTPROFILES);
    layoutIdLookup.put(R.layout.fragment_recent_calls, LAYOUT_FRAGMENTRECENTCALLS);
    layoutIdLookup.put(R.layout.fragment_recent_calls_history, LAYOUT_FRAGMENTRECENTCALLSHISTORY);
    layoutIdLookup.put(R.layout.fragment_renew_profile, LAYOUT_FRAGMENTRENEWPROFILE);
    layoutIdLookup.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIdLookup.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIdLookup.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    layoutIdLookup.put(R.layout.fragment_static_pages, LAYOUT_FRAGMENTSTATICPAGES);
    layoutIdLookup.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    layoutIdLookup.put(R.layout.fragment_top_up, LAYOUT_FRAGMENTTOPUP);
    layoutIdLookup.put(R.layout.fragment_user_chats, LAYOUT_FRAGMENTUSERCHATS);
    layoutIdLookup.put(R.layout.fragment_user_credits, LAYOUT_FRAGMENTUSERCREDITS);
    layoutIdLookup.put(R.layout.fragment_user_sms, LAYOUT_FRAGMENTUSERSMS);
    layoutIdLookup.put(R.layout.fragment_view_as_minute, LAYOUT_FRAGMENTVIEWASMINUTE);
    layoutIdLookup.put(R.layout.fragment_virtual_profile, LAYOUT_FRAGMENTVIRTUALPROFILE);
    layoutIdLookup.put(R.layout.fragment_voice_mail, LAYOUT_FRAGMENTVOICEMAIL);
    layoutIdLookup.put(R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    layoutIdLookup.put(R.layout.pay_dialog, LAYOUT_PAYDIALOG);
    layoutIdLookup.put(R.layout.sms_tab, LAYOUT_SMSTAB);
    layoutIdLookup.put(R.layout.spinner_dropdown_adapter, LAYOUT_SPINNERDROPDOWNADAPTER);
    layoutIdLookup.put(R.layout.success_dialog, LAYOUT_SUCCESSDIALOG);
    layoutIdLookup.put(R.layout.user_sms_adapter, LAYOUT_USERSMSADAPTER);
    // Last registration. A layout that is absent from this block gets 0 from the lookup, so
    // getDataBinder returns null for it even if a case exists below.
    layoutIdLookup.put(R.layout.voice_mail_tab_layout, LAYOUT_VOICEMAILTABLAYOUT);
  }

  /**
   * Builds bindings for local ids 1 to 50. Each case requires the view tag to equal a fixed string
   * made of a resource folder, the layout name and a _0 suffix. The comparison is written as
   * literal.equals(tag), so a tag that is not a String never matches and throws
   * IllegalArgumentException. Any id outside 1 to 50 falls to the default and returns null.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int localLayoutId,
      Object tag) {
    // The binding class is fixed by the case alone, and class names often differ from layout
    // names. For example, adapter_bundle_list builds CountryCodeBinding, adapter_dialer builds
    // SingleImageBinding and add_favourate_button_layout builds EmptyStateBindingImpl. Look a
    // layout's class up here rather than inferring it from its name.
    switch(localLayoutId) {
      case LAYOUT_ACTIVITYCALL:
        // Example: a view tagged "layout/activity_call_0" yields a CallScreenBinding. The tag
        // "layout-land/activity_call_0" throws, because this case lists only the default-folder
        // variant.
        if (!"layout/activity_call_0".equals(tag)) {
          // The message gives the bare layout name and appends the tag through string
          // concatenation, so a tag that is not a String appears as its toString value. For
          // example, an Integer tag of 7 gives a message ending "Received: 7".
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        return new CallScreenBinding(component, view);
      case LAYOUT_ACTIVITYLOGIN:
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_login builds ToolbarContainerBinding2, whereas fragment_login, handled in the
        // second group, builds LoginBinding.
        return new ToolbarContainerBinding2(component, view);
      case LAYOUT_ACTIVITYMAIN:
        // The v23 variant is tested first and returns MainBinding2; the default-folder tag is
        // required only when that test fails. "layout-v23/activity_main_0" and
        // "layout/activity_main_0" therefore give two different classes, and any other tag throws.
        // Both strings are distinct exact matches, so swapping the two tests would not change the
        // result for any tag.
        if ("layout-v23/activity_main_0".equals(tag)) {
          return new MainBinding2(component, view);
        }
        if (!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        return new MainBinding3(component, view);
      case LAYOUT_ADAPTERADDRESS:
        if (!"layout/adapter_address_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_address is invalid. Received: " + tag);
        }
        return new AddressCardBindingImpl(component, view);
      case LAYOUT_ADAPTERBLOCKEDCALLS:
        if (!"layout/adapter_blocked_calls_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_blocked_calls is invalid. Received: " + tag);
        }
        // The numbered ContactItemBinding classes are not interchangeable. ContactItemBinding3
        // serves adapter_blocked_calls, ContactItemBinding2 serves adapter_contacts_detail,
        // ContactItemBinding serves adapter_favourite_calls, and ContactItemBinding4 serves
        // sms_tab.
        return new ContactItemBinding3(component, view);
      case LAYOUT_ADAPTERBOTTOMNAVPROFILELIST:
        if (!"layout/adapter_bottom_nav_profile_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_bottom_nav_profile_list is invalid. Received: "
              + tag);
        }
        // ProfileBinding2 serves adapter_bottom_nav_profile_list, ProfileBinding4 serves
        // adapter_contatct_list, and ProfileBinding3, in the second group, serves
        // fragment_open_contact. The number suffix does not follow the local id order.
        return new ProfileBinding2(component, view);
      case LAYOUT_ADAPTERBUNDLELIST:
        if (!"layout/adapter_bundle_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_bundle_list is invalid. Received: " + tag);
        }
        return new CountryCodeBinding(component, view);
      case LAYOUT_ADAPTERBUNDLEMANAGEMENT:
        if (!"layout/adapter_bundle_management_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_bundle_management is invalid. Received: "
              + tag);
        }
        return new CallSmsBundleBinding(component, view);
      case LAYOUT_ADAPTERBUNDLEMINUTES:
        if (!"layout/adapter_bundle_minutes_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_bundle_minutes is invalid. Received: " + tag);
        }
        return new MinutesAmountBinding(component, view);
      case LAYOUT_ADAPTERCART:
        if (!"layout/adapter_cart_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_cart is invalid. Received: " + tag);
        }
        // The cart adapter builds ProductItemBinding2, while adapter_wishlist builds
        // ProductItemBinding, so the two item layouts have separate classes.
        return new ProductItemBinding2(component, view);
      case LAYOUT_ADAPTERCONTACTSDETAIL:
        if (!"layout/adapter_contacts_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_contacts_detail is invalid. Received: " + tag);
        }
        return new ContactItemBinding2(component, view);
      case LAYOUT_ADAPTERCONTATCTLIST:
        if (!"layout/adapter_contatct_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_contatct_list is invalid. Received: " + tag);
        }
        return new ProfileBinding4(component, view);
      case LAYOUT_ADAPTERDIALER:
        if (!"layout/adapter_dialer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_dialer is invalid. Received: " + tag);
        }
        return new SingleImageBinding(component, view);
      case LAYOUT_ADAPTERFAVOURITECALLS:
        if (!"layout/adapter_favourite_calls_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_favourite_calls is invalid. Received: " + tag);
        }
        return new ContactItemBinding(component, view);
      case LAYOUT_ADAPTERGLOBALCOUNTRIES:
        if (!"layout/adapter_global_countries_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_global_countries is invalid. Received: " + tag);
        }
        // Several Country-named classes belong to different layouts. adapter_global_countries
        // builds CountryMinutesBindingImpl, dialog_did_countries builds CountriesBinding,
        // fragment_global_rates builds CountrySearchBinding, fragment_view_as_minute builds
        // CountryPickerBindingImpl and spinner_dropdown_adapter builds CountryItemBinding.
        return new CountryMinutesBindingImpl(component, view);
      case LAYOUT_ADAPTERMYPROFILES:
        if (!"layout/adapter_my_profiles_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_my_profiles is invalid. Received: " + tag);
        }
        return new SimInfoBinding(component, view);
      case LAYOUT_ADAPTERNOTIFICATION:
        if (!"layout/adapter_notification_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_notification is invalid. Received: " + tag);
        }
        return new NotifyTimeBindingImpl(component, view);
      case LAYOUT_ADAPTERONBOARDING:
        if (!"layout/adapter_onboarding_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_onboarding is invalid. Received: " + tag);
        }
        return new IntroBindingImpl(component, view);
      case LAYOUT_ADAPTERORDER:
        if (!"layout/adapter_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_order is invalid. Received: " + tag);
        }
        return new OrderItemBinding(component, view);
      case LAYOUT_ADAPTERRECENTCALLHISTORY:
        if (!"layout/adapter_recent_call_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_recent_call_history is invalid. Received: "
              + tag);
        }
        return new CallLogItemBinding(component, view);
      case LAYOUT_ADAPTERRECENTCALLS:
        if (!"layout/adapter_recent_calls_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_recent_calls is invalid. Received: " + tag);
        }
        return new CallItemBindingImpl(component, view);
      case LAYOUT_ADAPTERRENEWPROFILE:
        if (!"layout/adapter_renew_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_renew_profile is invalid. Received: " + tag);
        }
        return new CreditPayBinding(component, view);
      case LAYOUT_ADAPTERSELECTAVAILABILITY:
        if (!"layout/adapter_select_availability_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_select_availability is invalid. Received: "
              + tag);
        }
        // Availability classes are split across three layouts. adapter_select_availability builds
        // AvailabilityBinding3, dialog_availability builds AvailabilityBindingImpl, and
        // fragment_virtual_profile builds AvailabilityBinding.
        return new AvailabilityBinding3(component, view);
      case LAYOUT_ADAPTERSETTINGS:
        if (!"layout/adapter_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_settings is invalid. Received: " + tag);
        }
        return new ArrowNameItemBinding(component, view);
      case LAYOUT_ADAPTERTOPUP:
        if (!"layout/adapter_topup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_topup is invalid. Received: " + tag);
        }
        return new CreditBinding(component, view);
      case LAYOUT_ADAPTERUSERPROFILES:
        if (!"layout/adapter_user_profiles_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_user_profiles is invalid. Received: " + tag);
        }
        // adapter_user_profiles builds MessageItemBinding, and apter_user_chats, just below,
        // builds MessageBinding.
        return new MessageItemBinding(component, view);
      case LAYOUT_ADAPTERWISHLIST:
        if (!"layout/adapter_wishlist_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_wishlist is invalid. Received: " + tag);
        }
        return new ProductItemBinding(component, view);
      case LAYOUT_ADDFAVOURATEBUTTONLAYOUT:
        if (!"layout/add_favourate_button_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_favourate_button_layout is invalid. Received: "
              + tag);
        }
        return new EmptyStateBindingImpl(component, view);
      case LAYOUT_APTERUSERCHATS:
        if (!"layout/apter_user_chats_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for apter_user_chats is invalid. Received: " + tag);
        }
        return new MessageBinding(component, view);
      case LAYOUT_DIALOGAUDIOPLAYER:
        if (!"layout/dialog_audio_player_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_audio_player is invalid. Received: " + tag);
        }
        return new PlayerControlsBindingImpl(component, view);
      case LAYOUT_DIALOGAVAILABILITY:
        if (!"layout/dialog_availability_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_availability is invalid. Received: " + tag);
        }
        return new AvailabilityBindingImpl(component, view);
      case LAYOUT_DIALOGCUSTOMMESSAGES:
        if (!"layout/dialog_custom_messages_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_custom_messages is invalid. Received: " + tag);
        }
        // dialog_custom_messages builds CallOptionsBinding; the case decides the class, not the
        // name.
        return new CallOptionsBinding(component, view);
      case LAYOUT_DIALOGDIDCOUNTRIES:
        if (!"layout/dialog_did_countries_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_did_countries is invalid. Received: " + tag);
        }
        return new CountriesBinding(component, view);
      case LAYOUT_DIALOGENTERAMOUNT:
        if (!"layout/dialog_enter_amount_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_enter_amount is invalid. Received: " + tag);
        }
        return new DonateBindingImpl(component, view);
      case LAYOUT_FRAGMENTABOUTUS:
        if (!"layout/fragment_about_us_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        return new AboutUsBinding(component, view);
      case LAYOUT_FRAGMENTADDADDRESS:
        if (!"layout/fragment_add_address_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
        }
        return new AddAddressBinding(component, view);
      case LAYOUT_FRAGMENTADDBANKDETAIL:
        if (!"layout/fragment_add_bank_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_add_bank_detail is invalid. Received: " + tag);
        }
        return new BankDetailsBinding(component, view);
      case LAYOUT_FRAGMENTADDNEWCONTACT:
        // fragment_add_new_contact accepts three tags, tested in order. The default folder gives
        // AddContactBinding, sw600dp gives AddContactBinding2, and land gives
        // AddContactFormBinding. Each test is an exact string match, so the order only decides
        // which comparison runs first, never which class a given tag gets.
        if ("layout/fragment_add_new_contact_0".equals(tag)) {
          return new AddContactBinding(component, view);
        }
        if ("layout-sw600dp/fragment_add_new_contact_0".equals(tag)) {
          return new AddContactBinding2(component, view);
        }
        // A tag that matched neither earlier variant must be the land one, or this throws. For
        // instance, "layout-sw600dp-land/fragment_add_new_contact_0" is not listed and is
        // rejected.
        if (!"layout-land/fragment_add_new_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_add_new_contact is invalid. Received: " + tag);
        }
        return new AddContactFormBinding(component, view);
      case LAYOUT_FRAGMENTADDVIRTUALNUMBER:
        if (!"layout/fragment_add_virtual_number_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_add_virtual_number is invalid. Received: "
              + tag);
        }
        return new DidPurchaseBinding(component, view);
      case LAYOUT_FRAGMENTADDRESSLIST:
        if (!"layout/fragment_address_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
        }
        return new AddressListBinding(component, view);
      case LAYOUT_FRAGMENTBLOCKEDNUMBERS:
        if (!"layout/fragment_blocked_numbers_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_blocked_numbers is invalid. Received: " + tag);
        }
        return new BlockedContactsBinding(component, view);
      case LAYOUT_FRAGMENTBOARDINGPAGER:
        if (!"layout/fragment_boarding_pager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_boarding_pager is invalid. Received: " + tag);
        }
        return new IntroPagerBindingImpl(component, view);
      case LAYOUT_FRAGMENTBUNDLELIST:
        if (!"layout/fragment_bundle_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_bundle_list is invalid. Received: " + tag);
        }
        // fragment_bundle_list builds BalanceFragmentBinding, and fragment_bundle_management,
        // next, builds BundlesBinding.
        return new BalanceFragmentBinding(component, view);
      case LAYOUT_FRAGMENTBUNDLEMANAGEMENT:
        if (!"layout/fragment_bundle_management_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_bundle_management is invalid. Received: "
              + tag);
        }
        return new BundlesBinding(component, view);
      case LAYOUT_FRAGMENTBUSINESSPROFILE:
        if (!"layout/fragment_business_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_business_profile is invalid. Received: "
              + tag);
        }
        return new ProfileEditBinding(component, view);
      case LAYOUT_FRAGMENTCALLRINGING:
        if (!"layout/fragment_call_ringing_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_call_ringing is invalid. Received: " + tag);
        }
        return new RingingBindingImpl(component, view);
      case LAYOUT_FRAGMENTCALLS:
        if (!"layout/fragment_calls_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_calls is invalid. Received: " + tag);
        }
        // Home-named classes serve four layouts. fragment_calls builds HomeBinding4,
        // fragment_chats builds HomeBinding, fragment_home builds HomeBindingImpl and
        // fragment_notification builds HomeListBindingImpl.
        return new HomeBinding4(component, view);
      case LAYOUT_FRAGMENTCALLSFAVOURITES:
        if (!"layout/fragment_calls_favourites_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_calls_favourites is invalid. Received: "
              + tag);
        }
        return new FavouritesBinding(component, view);
      case LAYOUT_FRAGMENTCART:
        if (!"layout/fragment_cart_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        return new CartBinding(component, view);
      case LAYOUT_FRAGMENTCHANGEPASSWORD:
        if (!"layout/fragment_change_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        return new PasswordBinding(component, view);
      // getDataBinder sends only ids 1 to 50 here, and every one of them has a case above. From
      // that caller, this branch is reached only if a constant is renumbered without moving its
      // case. A direct call with an id from 51 to 98 lands here and returns null.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local ids 51 to 98 under the same contract as createFirstGroupBinding.
   * Every case here accepts exactly one tag, and each one is from the default layout folder. A tag
   * from any qualified folder, such as land or sw600dp, is rejected with IllegalArgumentException
   * for these layouts.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localLayoutId, Object tag) {
    // The local id selects the case, the tag must equal the single listed string, and the case
    // alone fixes the class.
    switch(localLayoutId) {
      case LAYOUT_FRAGMENTCHATS:
        if (!"layout/fragment_chats_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
        }
        // fragment_chats builds HomeBinding, which is not the class built for fragment_home.
        return new HomeBinding(component, view);
      case LAYOUT_FRAGMENTCONTACTUS:
        if (!"layout/fragment_contact_us_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        return new ContactUsBinding(component, view);
      case LAYOUT_FRAGMENTDIALER:
        if (!"layout/fragment_dialer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_dialer is invalid. Received: " + tag);
        }
        return new DialerBinding(component, view);
      case LAYOUT_FRAGMENTDOCUMENTWEBVIEWER:
        if (!"layout/fragment_document_web_viewer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_document_web_viewer is invalid. Received: "
              + tag);
        }
        return new WebBinding(component, view);
      case LAYOUT_FRAGMENTEDITDIDDETAILS:
        if (!"layout/fragment_edit_did_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_edit_did_details is invalid. Received: "
              + tag);
        }
        return new AddNumberBinding(component, view);
      case LAYOUT_FRAGMENTFORGOTPASSWORD:
        if (!"layout/fragment_forgot_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        return new PhoneEntryBinding(component, view);
      case LAYOUT_FRAGMENTGLOBALRATES:
        if (!"layout/fragment_global_rates_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_global_rates is invalid. Received: " + tag);
        }
        return new CountrySearchBinding(component, view);
      case LAYOUT_FRAGMENTHOME:
        if (!"layout/fragment_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_home builds HomeBindingImpl, unlike fragment_chats above and fragment_calls in
        // the first group.
        return new HomeBindingImpl(component, view);
      case LAYOUT_FRAGMENTIMAGEVIEWER:
        if (!"layout/fragment_image_viewer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
        }
        return new PhotoBinding(component, view);
      case LAYOUT_FRAGMENTINCOMINGCALL:
        if (!"layout/fragment_incoming_call_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_incoming_call is invalid. Received: " + tag);
        }
        return new CallProfileBinding(component, view);
      case LAYOUT_FRAGMENTLOGIN:
        if (!"layout/fragment_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        return new LoginBinding(component, view);
      case LAYOUT_FRAGMENTMAP:
        if (!"layout/fragment_map_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        return new LocationBinding(component, view);
      case LAYOUT_FRAGMENTMESSAGEVIRTUALSMS:
        if (!"layout/fragment_message_virtual_sms_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_message_virtual_sms is invalid. Received: "
              + tag);
        }
        // Call-log classes are spread out. fragment_message_virtual_sms builds CallLogBinding,
        // fragment_recent_calls builds CallLogBinding2, and adapter_recent_call_history builds
        // CallLogItemBinding.
        return new CallLogBinding(component, view);
      case LAYOUT_FRAGMENTMYORDER:
        if (!"layout/fragment_my_order_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
        }
        return new MyOrderBinding(component, view);
      case LAYOUT_FRAGMENTMYPROFILES:
        if (!"layout/fragment_my_profiles_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_my_profiles is invalid. Received: " + tag);
        }
        return new MyProfilesBinding(component, view);
      case LAYOUT_FRAGMENTNEWCHATSFRAMENT:
        if (!"layout/fragment_new_chats_frament_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_new_chats_frament is invalid. Received: "
              + tag);
        }
        return new AllContactsBinding(component, view);
      case LAYOUT_FRAGMENTNOTIFICATION:
        if (!"layout/fragment_notification_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        return new HomeListBindingImpl(component, view);
      case LAYOUT_FRAGMENTONGOINGCALL:
        if (!"layout/fragment_on_going_call_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_on_going_call is invalid. Received: " + tag);
        }
        return new ContactDetailBinding(component, view);
      case LAYOUT_FRAGMENTOPENCLOSEDIALOG:
        if (!"layout/fragment_open_close_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_open_close_dialog is invalid. Received: "
              + tag);
        }
        // fragment_open_close_dialog builds DialerBinding2, while fragment_dialer builds
        // DialerBinding, so the number suffix marks a different layout.
        return new DialerBinding2(component, view);
      case LAYOUT_FRAGMENTOPENCONTACT:
        if (!"layout/fragment_open_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_open_contact is invalid. Received: " + tag);
        }
        return new ProfileBinding3(component, view);
      case LAYOUT_FRAGMENTORDERDETAIL:
        if (!"layout/fragment_order_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        return new OrderSummaryBindingImpl(component, view);
      case LAYOUT_FRAGMENTOTP:
        if (!"layout/fragment_otp_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        return new EmailOtpVerificationBinding(component, view);
      case LAYOUT_FRAGMENTPERSONPROFILETYPE:
        if (!"layout/fragment_person_profile_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_person_profile_type is invalid. Received: "
              + tag);
        }
        return new GenderSelectBinding(component, view);
      case LAYOUT_FRAGMENTPERSONALPROFILE:
        if (!"layout/fragment_personal_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_personal_profile is invalid. Received: "
              + tag);
        }
        return new KycBinding(component, view);
      case LAYOUT_FRAGMENTPRIVACY:
        if (!"layout/fragment_privacy_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        // fragment_privacy builds TermsBindingImpl, and fragment_support, further down, builds
        // TermsBinding.
        return new TermsBindingImpl(component, view);
      case LAYOUT_FRAGMENTPROFILES:
        if (!"layout/fragment_profiles_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_profiles is invalid. Received: " + tag);
        }
        return new BalanceBinding(component, view);
      case LAYOUT_FRAGMENTRECENTCALLS:
        if (!"layout/fragment_recent_calls_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_recent_calls is invalid. Received: " + tag);
        }
        return new CallLogBinding2(component, view);
      case LAYOUT_FRAGMENTRECENTCALLSHISTORY:
        if (!"layout/fragment_recent_calls_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_recent_calls_history is invalid. Received: "
              + tag);
        }
        return new CallHistoryBinding(component, view);
      case LAYOUT_FRAGMENTRENEWPROFILE:
        if (!"layout/fragment_renew_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_renew_profile is invalid. Received: " + tag);
        }
        return new RenewBinding(component, view);
      case LAYOUT_FRAGMENTSETTING:
        if (!"layout/fragment_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // fragment_setting builds SettingsItemBindingImpl, and the neighbouring fragment_settings
        // builds CallSettingsBinding.
        return new SettingsItemBindingImpl(component, view);
      case LAYOUT_FRAGMENTSETTINGS:
        if (!"layout/fragment_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        return new CallSettingsBinding(component, view);
      case LAYOUT_FRAGMENTSIGNUP:
        if (!"layout/fragment_sign_up_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        return new RegisterFormBinding(component, view);
      case LAYOUT_FRAGMENTSTATICPAGES:
        if (!"layout/fragment_static_pages_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_static_pages is invalid. Received: " + tag);
        }
        return new WebViewBindingImpl(component, view);
      case LAYOUT_FRAGMENTSUPPORT:
        if (!"layout/fragment_support_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        return new TermsBinding(component, view);
      case LAYOUT_FRAGMENTTOPUP:
        if (!"layout/fragment_top_up_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_top_up is invalid. Received: " + tag);
        }
        return new TopUpBinding(component, view);
      case LAYOUT_FRAGMENTUSERCHATS:
        if (!"layout/fragment_user_chats_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_user_chats is invalid. Received: " + tag);
        }
        return new ChatBinding2(component, view);
      case LAYOUT_FRAGMENTUSERCREDITS:
        if (!"layout/fragment_user_credits_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_user_credits is invalid. Received: " + tag);
        }
        // fragment_user_credits builds VirtualNumberBinding, whereas fragment_virtual_profile
        // builds AvailabilityBinding.
        return new VirtualNumberBinding(component, view);
      case LAYOUT_FRAGMENTUSERSMS:
        if (!"layout/fragment_user_sms_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_user_sms is invalid. Received: " + tag);
        }
        return new FragmentUserSmsBindingImpl(component, view);
      case LAYOUT_FRAGMENTVIEWASMINUTE:
        if (!"layout/fragment_view_as_minute_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_view_as_minute is invalid. Received: " + tag);
        }
        return new CountryPickerBindingImpl(component, view);
      case LAYOUT_FRAGMENTVIRTUALPROFILE:
        if (!"layout/fragment_virtual_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_virtual_profile is invalid. Received: " + tag);
        }
        return new AvailabilityBinding(component, view);
      case LAYOUT_FRAGMENTVOICEMAIL:
        if (!"layout/fragment_voice_mail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_voice_mail is invalid. Received: " + tag);
        }
        return new VoicemailSettingsBinding(component, view);
      case LAYOUT_FRAGMENTWISHLIST:
        if (!"layout/fragment_wish_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
        }
        return new WishListBinding(component, view);
      case LAYOUT_PAYDIALOG:
        if (!"layout/pay_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for pay_dialog is invalid. Received: " + tag);
        }
        return new PaymentBindingImpl(component, view);
      case LAYOUT_SMSTAB:
        if (!"layout/sms_tab_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for sms_tab is invalid. Received: " + tag);
        }
        // sms_tab builds ContactItemBinding4, the fourth of the numbered ContactItemBinding
        // classes listed in the first group.
        return new ContactItemBinding4(component, view);
      case LAYOUT_SPINNERDROPDOWNADAPTER:
        if (!"layout/spinner_dropdown_adapter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for spinner_dropdown_adapter is invalid. Received: " + tag);
        }
        return new CountryItemBinding(component, view);
      case LAYOUT_SUCCESSDIALOG:
        if (!"layout/success_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for success_dialog is invalid. Received: " + tag);
        }
        // success_dialog builds NameItemBinding.
        return new NameItemBinding(component, view);
      case LAYOUT_USERSMSADAPTER:
        if (!"layout/user_sms_adapter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_sms_adapter is invalid. Received: " + tag);
        }
        return new ReceivedSendBinding(component, view);
      case LAYOUT_VOICEMAILTABLAYOUT:
        if (!"layout/voice_mail_tab_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for voice_mail_tab_layout is invalid. Received: " + tag);
        }
        // voice_mail_tab_layout builds AudioPlayerBinding, while dialog_audio_player, in the first
        // group, builds PlayerControlsBindingImpl.
        return new AudioPlayerBinding(component, view);
      // getDataBinder sends only ids 51 to 98 here, and all of them have cases, so from that
      // caller null comes back only after a renumbering. A direct call with an id from 1 to 50
      // falls through to this branch.
      default:
        return null;
    }
  }

  /**
   * Reports the other mappers that data binding should use together with this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the single entry added below, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is a new instance of the androidx base-adapters mapper, referred to by
    // its full package name because it shares this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for one root view. If the lookup gives 0, the layout is unregistered and
   * the method returns null without reading the view. For a registered layout, the view must carry
   * a non-null tag, or a RuntimeException is thrown before any creation method runs. Once created,
   * a binding is returned as is.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for a missing key. An R.layout id that is not
    // in the static block therefore gives 0 and skips the block below.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down; the creation methods compare it with fixed strings
      // to accept a variant or reject it.
      final Object tag = view.getTag();
      // Without this check a null tag would still be rejected, by the chosen case's
      // IllegalArgumentException with "Received: null". Here it fails earlier, with the same
      // RuntimeException for every layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in groups of 50, one creation method per group.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: local id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50
      // / 50 = 1 and id 98 gives 97 / 50 = 1. Integer division truncates, so index 0 covers 1 to
      // 50 and index 1 covers 51 to 98. The switch has no default, so an index of 2 or more falls
      // through to the final return.
      switch(methodIndex) {
        case 0:
          // Ids 1 to 50, which includes the two layouts that accept several tags.
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        case 1:
          // Ids 51 to 98, each of which accepts a single default-folder tag.
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unregistered layouts and for any method index without a case. Since the highest
    // local id is 98, the second situation does not arise with the current table.
    return null;
  }

  /**
   * Handles the variant of the contract that passes several root views. A null or empty array
   * returns null at once. For a registered layout, the first view's tag must be non-null or a
   * RuntimeException is thrown. No binding is created on this path, so every input that passes
   * these checks returns null, whether the layout is registered or not.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in getDataBinder: 0 means unregistered and skips the tag check.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on later views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Registered layouts whose first view has a tag end here, as do unregistered layouts.
    return null;
  }
}
