/*
 * Routes flow values into one of four view models, chosen by kind: 0 and 1 apply a fetched balance
 * to CounterViewModel or FinanceViewModel, 2 merges income and cash-out lists into ListViewModel's
 * records for a category, and any other kind replaces RecordListViewModel's items. Successful
 * results rewrite that view model's state flow, and ApiError results are shown through
 * MainViewModel.showMessage. The viewModel passed in must be the type its kind expects, or the
 * cast in emit throws ClassCastException.
 */
package app.account.screen;

import A9.SortComparator;
import Pb.FlowCollector;
import Pb.K0_2;
import Q8.ApiError;
import Q8.ApiResult;
import Q8.ApiSuccess;
import R8.UserBalanceEntity;
import R8.UserCashOutEntity;
import R8.UserRevenue;
import java.util.ArrayList;
import java.util.List;
import kb.Unit;
import app.config.MainViewModel;
import app.ui6.Continuation;
import app.settings2.RecordListState;
import app.settings2.RecordListViewModel;

public final class StateCollector implements FlowCollector {
    /**
     * Selects the branch in emit and, with it, which MainViewModel subclass viewModel is cast to.
     */
    public final int kind;
    public final MainViewModel viewModel;

    public StateCollector(MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ApiResult result = (ApiResult) obj;
                CounterViewModel counterViewModel = (CounterViewModel) this.viewModel;
                K0_2 loading = counterViewModel.loading;
                if (result instanceof ApiSuccess) {
                    K0_2 stateFlow = counterViewModel.stateFlow;
                    Object expected;
                    UserBalanceEntity balance;
                    List entries;
                    // Each pass rereads the current state and builds a new one from the fetched
                    // balance and the entries already there; the loop repeats until stateFlow.j
                    // returns true for the value just read and the new state.
                    do {
                        Object current;
                        expected = current = stateFlow.getValue();
                        BalanceViewState state = (BalanceViewState) current;
                        balance = (UserBalanceEntity) ((ApiSuccess) result).data;
                        entries = state.entries;
                    } while (!stateFlow.j(expected, new BalanceViewState(balance, entries)));
                    // loading gets false after a success and after an error alike; a result that
                    // is neither leaves it untouched.
                    loading.l(null, Boolean.FALSE);
                } else if (result instanceof ApiError) {
                    String message = ((ApiError) result).message;
                    // A null message falls back to a fixed text, so an error always shows
                    // something.
                    MainViewModel.showMessage(message == null ? "未知错误" : message);
                    loading.l(null, Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ApiResult result = (ApiResult) obj;
                FinanceViewModel financeViewModel = (FinanceViewModel) this.viewModel;
                K0_2 loading = financeViewModel.loading;
                if (result instanceof ApiSuccess) {
                    K0_2 stateFlow = financeViewModel.stateFlow;
                    Object value;
                    // Same retry pattern as case 0, through PublishCallback.copy; the last
                    // argument has a bit set for each of the three values passed as null, here 6
                    // for the second and third, matching 5 and 3 in StateUpdateCallback.
                    while (!stateFlow.j(value = stateFlow.getValue(), PublishCallback.copy((PublishCallback) value, (UserBalanceEntity) ((ApiSuccess) result).data, null, null, 6))) {}
                    loading.l(null, Boolean.FALSE);
                } else if (result instanceof ApiError) {
                    String message = ((ApiError) result).message;
                    MainViewModel.showMessage(message == null ? "未知错误" : message);
                    loading.l(null, Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                kb.p_2 combined = (kb.p_2) obj;
                ListViewModel listViewModel = (ListViewModel) this.viewModel;
                // The casts expect a kb.p_2 holding a category and two ApiResults, as
                // CombineCoroutine produces.
                CategoryType categoryType = (CategoryType) combined.a;
                ApiResult incomeResult = (ApiResult) combined.b;
                ApiResult expenditureResult = (ApiResult) combined.c;
                // Records are rebuilt only when both requests succeeded; one success and one error
                // falls through to the error branch.
                if (incomeResult instanceof ApiSuccess && expenditureResult instanceof ApiSuccess) {
                    Iterable incomeRevenue = (List) ((ApiSuccess) incomeResult).data;
                    // A null data list on either side is replaced by this empty list, so the loops
                    // below always have something to iterate.
                    Iterable emptyList = lb.q_2.a;
                    if (incomeRevenue == null) {
                        incomeRevenue = emptyList;
                    }

                    // Each UserRevenue becomes an Income and each UserCashOutEntity an
                    // Expenditure, so the filter below can tell the two apart by type.
                    ArrayList incomeList = new ArrayList<>(lb.m_2.W(incomeRevenue, 10));
                    for (UserRevenue userRevenue : (Iterable<UserRevenue>) incomeRevenue) {
                        incomeList.add(new Income(userRevenue));
                    }

                    Iterable cashOutList = (List) ((ApiSuccess) expenditureResult).data;
                    if (cashOutList != null) {
                        emptyList = cashOutList;
                    }

                    ArrayList expenditureList = new ArrayList<>(lb.m_2.W(emptyList, 10));
                    for (UserCashOutEntity userCashOutEntity : (Iterable<UserCashOutEntity>) emptyList) {
                        expenditureList.add(new Expenditure(userCashOutEntity));
                    }

                    // The two lists are joined through lb.l_2 and ordered with SortComparator kind
                    // 18 once, outside the retry loop, so a retry only redoes the filtering.
                    List records = lb.l_2.J0(lb.l_2.z0(incomeList, expenditureList), new SortComparator(18));
                    K0_2 stateFlow = listViewModel.stateFlow;
                    Object expected;
                    List filtered;
                    List filters;
                    List summaries;
                    do {
                        Object current;
                        expected = current = stateFlow.getValue();
                        IncomeExpenditureViewState viewState = (IncomeExpenditureViewState) current;
                        // Ordinal 0 keeps every record, 1 keeps only Income, 2 keeps only
                        // Expenditure, and any other ordinal throws B2.h_2; for example ordinal 2
                        // with records [Income, Expenditure] leaves [Expenditure].
                        int ordinal = categoryType.ordinal();
                        if (ordinal != 0) {
                            ArrayList matching;
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new B2.h_2();
                                }
                                matching = new ArrayList<>();
                                filtered = matching;
                                for (Object record : records) {
                                    if (record instanceof Expenditure) {
                                        matching.add(record);
                                    }
                                }
                            } else {
                                matching = new ArrayList<>();
                                filtered = matching;
                                for (Object record : records) {
                                    if (record instanceof Income) {
                                        matching.add(record);
                                    }
                                }
                            }
                        } else {
                            filtered = records;
                        }
                        // filters and summaries are carried over from the state read in this pass;
                        // only the records and the category change.
                        filters = viewState.filters;
                        summaries = viewState.summaries;
                    } while (!stateFlow.j(expected, new IncomeExpenditureViewState(filtered, categoryType, filters, summaries)));
                } else if (incomeResult instanceof ApiError || expenditureResult instanceof ApiError) {
                    // The income message comes first, then the expenditure message, whichever side
                    // failed.
                    MainViewModel.showMessage(incomeResult.message + expenditureResult.message);
                }
                return Unit.INSTANCE;
            }
            default: {
                ApiResult result = (ApiResult) obj;
                RecordListViewModel recordListViewModel = (RecordListViewModel) this.viewModel;
                if (result instanceof ApiSuccess) {
                    K0_2 stateFlow = recordListViewModel.stateFlow;
                    RecordListState current = (RecordListState) ((K0_2) recordListViewModel.state.a).getValue();
                    List items = (List) ((ApiSuccess) result).data;
                    RecordListState newState = new RecordListState(items);
                    // The new state holds only the fetched items; nothing from the previous
                    // RecordListState carries over, and it is written with a single l call rather
                    // than the retry loop used in the other cases.
                    stateFlow.l(null, newState);
                } else if (result instanceof ApiError) {
                    String message = ((ApiError) result).message;
                    // Unlike cases 0 and 1, no loading flag is touched here.
                    MainViewModel.showMessage(message == null ? "未知错误" : message);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
