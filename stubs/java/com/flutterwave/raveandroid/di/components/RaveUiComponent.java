// Stand-in for the payment SDK: the payment screens' component
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.data.PhoneNumberObfuscator;
import com.flutterwave.raveandroid.di.modules.AccountModule;
import com.flutterwave.raveandroid.di.modules.AchModule;
import com.flutterwave.raveandroid.di.modules.BankTransferModule;
import com.flutterwave.raveandroid.di.modules.BarterModule;
import com.flutterwave.raveandroid.di.modules.CardUiModule;
import com.flutterwave.raveandroid.di.modules.FrancModule;
import com.flutterwave.raveandroid.di.modules.GhanaModule;
import com.flutterwave.raveandroid.di.modules.MpesaModule;
import com.flutterwave.raveandroid.di.modules.RwandaModule;
import com.flutterwave.raveandroid.di.modules.SaBankModule;
import com.flutterwave.raveandroid.di.modules.UgandaModule;
import com.flutterwave.raveandroid.di.modules.UkModule;
import com.flutterwave.raveandroid.di.modules.UssdModule;
import com.flutterwave.raveandroid.di.modules.ZambiaModule;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AccountNoValidator;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.BankCodeValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator;
import com.flutterwave.raveandroid.validators.BvnValidator;
import com.flutterwave.raveandroid.validators.CardExpiryValidator;
import com.flutterwave.raveandroid.validators.CvvValidator;
import com.flutterwave.raveandroid.validators.DateOfBirthValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;
import com.google.gson.Gson;

/**
 * The SDK declares this as a Dagger component, from which Dagger generates the code that builds
 * the objects listed below. Here it is a plain interface with no annotations, so none of its
 * accessors, inject or plus methods has any behaviour in this stub.
 */
public interface RaveUiComponent {
    AccountNoValidator accountNoValidator();

    AmountValidator amountValidator();

    BankCodeValidator bankCodeValidator();

    BvnValidator bvnValidator();

    CardExpiryValidator cardExpiryValidator();

    CvvValidator cvvValidator();

    DateOfBirthValidator dateOfBirthValidator();

    DeviceIdGetter deviceIdGetter();

    EmailValidator emailValidator();

    EventLogger eventLogger();

    Gson gson();

    void inject(RavePayActivity ravePayActivity);

    BanksMinimum100AccountPaymentValidator minimum100AccountPaymentValidator();

    RemoteRepository networkImpl();

    NetworkValidator networkValidator();

    PayloadEncryptor payloadEncryptor();

    PayloadToJson payloadToJson();

    PayloadToJsonConverter payloadToJsonConverter();

    PhoneNumberObfuscator phoneNumberObfuscator();

    PhoneValidator phoneValidator();

    SharedPrefsRepo sharedManager();

    TransactionStatusChecker transactionStatusChecker();

    MpesaComponent plus(MpesaModule module);

    UgandaComponent plus(UgandaModule module);

    RwandaComponent plus(RwandaModule module);

    GhanaComponent plus(GhanaModule module);

    ZambiaComponent plus(ZambiaModule module);

    CardUiComponent plus(CardUiModule module);

    BankTransferComponent plus(BankTransferModule module);

    UssdComponent plus(UssdModule module);

    AccountComponent plus(AccountModule module);

    AchComponent plus(AchModule module);

    UkComponent plus(UkModule module);

    BarterComponent plus(BarterModule module);

    FrancComponent plus(FrancModule module);

    SaBankComponent plus(SaBankModule module);
}
