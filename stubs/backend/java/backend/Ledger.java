/*
 * Part of the backend stand-in (see Backend): wallet balances, the transaction PIN and the record of
 * every payment, which the payment endpoints of each job write and the history endpoints read.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Ledger {
    /** One movement of money on one account's wallet. */
    public static final class Entry {
        public final String id = UUID.randomUUID().toString(), reference;
        public final Accounts.Account account;
        public final String type, currency, counterparty, narration;
        public final double amount, fee;
        public final boolean credit;
        public final long time = System.currentTimeMillis();
        public String status = "successful", note, tag, bankName;

        Entry(Accounts.Account account, String type, boolean credit, double amount, double fee, String currency,
              String counterparty, String narration, String reference) {
            this.account = account;
            this.type = type;
            this.credit = credit;
            this.amount = amount;
            this.fee = fee;
            this.currency = currency;
            this.counterparty = counterparty;
            this.narration = narration;
            this.reference = reference;
        }
    }

    final List<Entry> entries = new ArrayList<>();

    /** Tests and the standalone server put money in a wallet as a real payment would. */
    public synchronized void credit(Accounts.Account account, String currency, double amount) {
        account.balances.merge(currency, amount, Double::sum);
    }

    public synchronized double balance(Accounts.Account account, String currency) {
        return account.balances.getOrDefault(currency, 0.0);
    }

    /** Takes amount + fee from the account (null when the wallet holds too little) and records it. */
    public synchronized Entry debit(Accounts.Account account, String type, double amount, double fee, String currency,
                             String counterparty, String narration) {
        double balance = balance(account, currency);
        if (amount <= 0 || balance < amount + fee) return null;
        account.balances.put(currency, balance - amount - fee);
        Entry entry = new Entry(account, type, false, amount, fee, currency, counterparty, narration,
                "BTR" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase());
        entries.add(entry);
        return entry;
    }

    /** Adds money to the account and records it under the paying entry's reference. */
    public synchronized Entry receive(Accounts.Account account, String type, double amount, String currency,
                               String counterparty, String narration, String reference) {
        credit(account, currency, amount);
        Entry entry = new Entry(account, type, true, amount, 0, currency, counterparty, narration, reference);
        entries.add(entry);
        return entry;
    }

    public synchronized List<Entry> of(Accounts.Account account) {
        List<Entry> mine = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) if (entries.get(i).account == account) mine.add(entries.get(i));
        return mine;
    }

    /** The error a payment answers when the PIN is wrong or unset, or null when it matches. */
    static Backend.Reply checkPin(Accounts.Account account, String pin) {
        if (account.pinHash == null) return Backend.error(400, "400", "Please create a transaction PIN first");
        if (!Accounts.hash(account.id, pin).equals(account.pinHash)) return Backend.error(400, "400", "Incorrect PIN");
        return null;
    }
}
