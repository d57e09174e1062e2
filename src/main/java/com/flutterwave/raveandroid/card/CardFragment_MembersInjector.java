package com.flutterwave.raveandroid.card;

import com.flutterwave.raveandroid.data.EmailObfuscator;
import com.flutterwave.raveandroid.data.PhoneNumberObfuscator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<CardUiPresenter> presenterProvider;

  private final Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider;

  private final Provider<EmailObfuscator> emailObfuscatorProvider;

  public CardFragment_MembersInjector(
      Provider<CardUiPresenter> presenterProvider,
      Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider,
      Provider<EmailObfuscator> emailObfuscatorProvider) {
    this.presenterProvider = presenterProvider;
    this.phoneNumberObfuscatorProvider = phoneNumberObfuscatorProvider;
    this.emailObfuscatorProvider = emailObfuscatorProvider;
  }

  /**
   * Same as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<CardFragment> create(
      Provider<CardUiPresenter> presenterProvider,
      Provider<PhoneNumberObfuscator> phoneNumberObfuscatorProvider,
      Provider<EmailObfuscator> emailObfuscatorProvider) {
    return new CardFragment_MembersInjector(presenterProvider, phoneNumberObfuscatorProvider, emailObfuscatorProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    // The providers are read only here, so each fragment keeps whatever they return at injection
    // time.
    injectPresenter(instance, presenterProvider.get());
    injectPhoneNumberObfuscator(instance, phoneNumberObfuscatorProvider.get());
    injectEmailObfuscator(instance, emailObfuscatorProvider.get());
  }

  /**
   * These static setters let callers assign one field without holding any provider.
   */
  public static void injectPresenter(CardFragment instance, CardUiPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPhoneNumberObfuscator(CardFragment instance,
      PhoneNumberObfuscator phoneNumberObfuscator) {
    instance.phoneNumberObfuscator = phoneNumberObfuscator;
  }

  public static void injectEmailObfuscator(CardFragment instance,
      EmailObfuscator emailObfuscator) {
    instance.emailObfuscator = emailObfuscator;
  }
}
