/*
 * Builds the statistics calculator's menu tree as a list of top-level MenuItem2 groups, each
 * filled with entries whose callbacks act on the keyboard host. The regression mode read at
 * construction decides which entries appear: single-variable modes drop every y-related, paired
 * and regression entry. getMenuItems fills the groups in a fixed order and then lets MenuBase
 * append its own menus. Nearly every formula entry first deselects the stat result view through
 * clearEditorSelection and then inserts a StatSymbols token into the expression. Entries that
 * drive the stat editor itself act only when the host is a StatCalculatorFragment and otherwise do
 * nothing.
 */
package casio.calculator.stat.menu;

import android.text.Html;
import android.view.View;

import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.menu.statistics.MenuBase;
import casio.calculator.stats.StatContract;
import casio.calculator.expression.RegressionType;
import casio.calculator.stat.StatCalculatorFragment;
import casio.calculator.stat.StatView;
import casio.e.a.support.ViewCallback;
import casio.e.e.g.statistics.StatSymbols;
import casio.editor.token.Token;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

import ti84.menu.item.MenuItem2;

/**
 * One builder holds one snapshot of the mode, so a new builder is needed for the menu to reflect a
 * mode change.
 */
public class StatMenuBuilder extends MenuBase {
    /**
     * Mode captured once in the constructor; it selects the single- or paired-variable layout and
     * the regression group contents.
     */
    private final RegressionType regressionType;
    /**
     * Source of the stat mode; sumItems and variableItems read the mode from here again instead of
     * from regressionType.
     */
    private final StatView editorItems;
    /**
     * Passed to MenuBase as well and used here for string lookups and for the view's edit-mode
     * flag.
     */
    private final StatContract.ResultListener context;

    /**
     * The shift flag is only forwarded to MenuBase; the mode is read from the view at this point
     * and kept for the builder's lifetime.
     */
    public StatMenuBuilder(StatView editorItems, StatContract.ResultListener context, boolean shift) {
        super(context, shift);
        this.editorItems = editorItems;
        this.context = context;
        this.regressionType = editorItems.getStatMode();
    }

    /**
     * Builds a new list on each call, so repeated calls give fresh, independent menu trees.
     */
    @Override
    public ArrayList<MenuItem2> getMenuItems() {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        // DATA comes first, so it is always the first group in the list.
        dataItems(menuItems);
        // Adds an editor group only while the view is in edit mode, so the group count varies with
        // that flag.
        addEngineerSymbols(menuItems);
        statItems(menuItems);
        // Base menus are appended last, after every stat group built here.
        super.addMenus(menuItems);
        return menuItems;
    }

    /**
     * Adds the row-editing group; outside edit mode this method adds nothing at all.
     */
    private void addEngineerSymbols(ArrayList<MenuItem2> menuItems) {
        if (context.getView().isEditMode()) {
            // The group is added to the list before its entries are attached, so it is present
            // even while its entries are being built.
            MenuItem2 menuItem = new MenuItem2(context.getString(R.string.editor_menu));
            menuItems.add(menuItem);
            // The insert-row entry calls clearEntries on a fragment host; any other host type is
            // skipped.
            addItem(menuItem, context.getString(R.string.stat_insert_a_row), new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    if (activity instanceof StatCalculatorFragment) {
                        ((StatCalculatorFragment) activity).clearEntries();
                    }
                    return false;
                }
            });
            // The delete-row entry calls clearData on a fragment host and carries a help text
            // shown with the entry.
            addItem(menuItem, context.getString(R.string.stat_delete_a_row), "In the Stat Editor, move the cursor to the line that you want to delete and then press DEL", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    if (activity instanceof StatCalculatorFragment) {
                        ((StatCalculatorFragment) activity).clearData();
                    }
                    return false;
                }
            });
            // The delete-all entry is guarded by the same fragment check, but deleteAll is called
            // through the KeyboardHost interface without a cast.
            addItem(menuItem, context.getString(R.string.stat_delete_all), "To delete all Stat Editor contents", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    if (activity instanceof StatCalculatorFragment) {
                        activity.deleteAll();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Shared first step of every token-inserting callback: it deselects the view of
     * getStatResultView2 on a fragment host and does nothing for other hosts.
     */
    private static void clearEditorSelection(KeyboardHost activity) {
        if (activity instanceof StatCalculatorFragment) {
            ((StatCalculatorFragment) activity).getStatResultView2().getView().setSelected(false);
        }
    }

    /**
     * Builds the DATA group: data entry, the calculations that fit the mode, then a selectable
     * list of every regression type.
     */
    private void dataItems(ArrayList<MenuItem2> menuItems) {
        // Read from the captured field, so it matches the mode used throughout this builder.
        final boolean singleVar = regressionType.isSingleVariable();
        MenuItem2 menuItem = new MenuItem2("DATA");
        menuItems.add(menuItem);
        // The data-entry item is offered only outside edit mode; its callback re-applies the
        // fragment's current mode through updateStatMode.
        if (!context.getView().isEditMode()) {
            addItem(menuItem, getPresenter().getString(R.string.stat_data), "Inputting Data with Statistics Editor", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    if (activity instanceof StatCalculatorFragment) {
                        StatCalculatorFragment myActivity = (StatCalculatorFragment) activity;
                        myActivity.updateStatMode(myActivity.getStatMode());
                    }
                    return false;
                }
            });
        }
        // Single-variable modes get only the 1-variable calculation; every other mode gets the
        // 2-variable, regression and graph entries.
        if (singleVar) {
            addItem(menuItem, context.getString(R.string.stat_1_variable_calc), "Displaying Statistical Values Based On Input Data", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    if (activity instanceof StatCalculatorFragment) {
                        ((StatCalculatorFragment) activity).calculateSingleVar();
                    }
                    return false;
                }
            });
        } else {
            addItem(menuItem, context.getString(R.string.stat_2_variable_calc), "Displaying Statistical Values Based On Input Data", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    if (activity instanceof StatCalculatorFragment) {
                        ((StatCalculatorFragment) activity).calculatePairedVar();
                    }
                    return false;
                }
            });

            addItem(menuItem, context.getString(R.string.stat_regression_calc), "Displaying Regression Calculation Results Based On Input Data", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    if (activity instanceof StatCalculatorFragment) {
                        ((StatCalculatorFragment) activity).calculateRegression();
                    }
                    return false;
                }
            });


            // This overload also takes a help file path and a boolean, passed here as true; there
            // is no fragment check because showRegressionGraph is declared on KeyboardHost.
            addItem(menuItem, context.getString(R.string.graph_regression), "Drawing graph of regression formula based on input data", new String[]{"help/RegressionGraph.xml"}, true, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    activity.showRegressionGraph();
                    return false;
                }
            });

        }

        // Non-clickable heading placed above the type list; the null cast picks the overload that
        // takes a help file array.
        addLabel(menuItem, getPresenter().getString(R.string.stat_select_type), (String[]) null);
        // Lists every RegressionType constant in enum order; choosing one calls updateStatMode
        // with that constant on a fragment host.
        RegressionType[] types = RegressionType.values();
        for (int i = 0; i < types.length; i++) {
            final RegressionType type = types[i];
            // True for the fourth and later constants; for example index 2 gives false and index 3
            // gives true, and the value goes in the same boolean slot that the graph entry fills
            // with true.
            boolean disabled = i >= 3;
            // Html.fromHtml renders the label as HTML, and the constant equal to the current mode
            // gets a check-mark suffix, so exactly one entry is marked.
            addItem(menuItem, Html.fromHtml(type.getLabel() + (type.equals(regressionType) ? " \u2705" : "")), type.getDescription(), (String[]) null, disabled, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    if (activity instanceof StatCalculatorFragment) {
                        ((StatCalculatorFragment) activity).updateStatMode(type);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Appends the statistic groups in the fixed order sum, variable, min/max, distribution, then
     * regression.
     */
    private void statItems(ArrayList<MenuItem2> menuItems) {
        sumItems(menuItems);
        variableItems(menuItems);
        minMaxItems(menuItems);
        distributionItems(menuItems);
        // The regression group is only built for paired modes; regressionItems repeats the same
        // check on entry.
        if (!regressionType.isSingleVariable()) {
            regressionItems(menuItems);
        }
    }

    /**
     * Builds the distribution group with P(t), Q(t), R(t) and the standard-variate entry; its
     * contents do not depend on the mode.
     */
    private void distributionItems(ArrayList<MenuItem2> menuItems) {
        MenuItem2 menuItem = new MenuItem2(context.getString(R.string.distribution_menu));
        menuItems.add(menuItem);
        // The descriptions give each function's integration range, from minus infinity to t for P
        // and 0 to t for Q; all four entries share one help file.
        addItem(menuItem, "P(t)", "Performing Normal Distribution Calculations from -\u221e to t", "help/Performing_Normal_Distribution_Calculations.xml", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                // createP is passed to insertTokens directly, so it yields the whole token array,
                // as do createQ and createR.
                activity.insertTokens(StatSymbols.createP());
                return false;
            }
        });

        addItem(menuItem, "Q(t)", "Performing Normal Distribution Calculations from 0 to t", "help/Performing_Normal_Distribution_Calculations.xml", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(StatSymbols.createQ());
                return false;
            }
        });

        addItem(menuItem, "R(t)", "Performing Normal Distribution Calculations from t to +\u221e", "help/Performing_Normal_Distribution_Calculations.xml", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(StatSymbols.createR());
                return false;
            }
        });

        // The standard-variate entry wraps a single token in a one-element array, unlike the P, Q
        // and R entries.
        addItem(menuItem, "\u2192t", "calculates the standard variate", "help/Performing_Normal_Distribution_Calculations.xml", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createNormalizeVariate()});
                return false;
            }
        });

    }

    /**
     * Builds the regression group; its third and estimate entries depend on whether the mode is
     * QUADRATIC_REG.
     */
    private void regressionItems(ArrayList<MenuItem2> menuItems) {
        // Returns without adding a group for single-variable modes, so the method adds nothing
        // even if called directly.
        if (regressionType.isSingleVariable()) {
            return;
        }
        MenuItem2 menuItem = new MenuItem2(context.getString(R.string.regression_menu));
        menuItems.add(menuItem);
        // Coefficients a and b are present in every paired mode, ahead of the mode-specific
        // entries.
        addItem(menuItem, "a", "Regression Coefficients a", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createCoefA()});
                return false;
            }
        });

        addItem(menuItem, "b", "Regression Coefficients b", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createCoefB()});
                return false;
            }
        });

        // The third entry is chosen first and added once afterwards: c for quadratic regression,
        // the correlation coefficient r for any other paired mode.
        String token;
        String desc;
        ViewCallback<Boolean, KeyboardHost> token3Callback;

        if (regressionType == RegressionType.QUADRATIC_REG) {
            token = "c";
            desc = "Regression Coefficients for Quadratic Regression";
            token3Callback = new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createCoefC()});
                    return false;
                }
            };
        } else {
            token = "r";
            desc = " Correlation Coefficient";
            token3Callback = new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createCorrelationR()});
                    return false;
                }
            };
        }
        addItem(menuItem, token, desc, token3Callback);


        // The x estimate splits into x̂1 and x̂2 for quadratic regression; other paired modes get
        // a single x̂.
        String token2;
        ViewCallback<Boolean, KeyboardHost> token2Callback;
        if (regressionType != RegressionType.QUADRATIC_REG) {
            token2 = "x\u0302";
            token2Callback = new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createEstimateX()});
                    return false;
                }
            };
        } else {
            // Added immediately inside the branch, so x̂1 comes just before x̂2 and the add below
            // handles only the second entry.
            addItem(menuItem, "x\u03021", "Estimated Values", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createEstimateX1()});
                    return false;
                }
            });
            token2 = "x\u03022";
            token2Callback = new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createEstimateX2()});
                    return false;
                }
            };
        }
        // The final order is a, b, c, x̂1, x̂2, ŷ, RegEQ for quadratic regression and a, b, r, x̂,
        // ŷ, RegEQ for other paired modes.
        addItem(menuItem, token2, "Estimated Values", token2Callback);
        addItem(menuItem, "y\u0302", "Estimated Values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createEstimateY()});
                return false;
            }
        });

        // RegEQ uses the overload with a null help array and passes true in the boolean slot, like
        // the graph entry in DATA.
        addItem(menuItem, "RegEQ", "Return the regression formula", (String[]) null, true, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createRegressionEquation()});
                return false;
            }
        });
    }

    /**
     * Builds the min/max group: five x-value entries, plus min(y) and max(y) only in paired modes.
     */
    private void minMaxItems(ArrayList<MenuItem2> menuItems) {
        MenuItem2 menuItem = new MenuItem2(context.getString(R.string.min_max_menu));
        menuItems.add(menuItem);
        final boolean singleVar = regressionType.isSingleVariable();
        // The x entries run min, Q1, median, Q3, max, giving five-number-summary order.
        addItem(menuItem, "min(x)", "Minimum of x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createMinX()});
                return false;
            }
        });
        addItem(menuItem, "Q1", "First Quartile of x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createQ1()});
                return false;
            }
        });
        addItem(menuItem, "Med", "Median of x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createMedian()});
                return false;
            }
        });
        addItem(menuItem, "Q3", "Third Quartile of x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createQ3()});
                return false;
            }
        });
        addItem(menuItem, "max(x)", "Maximum of x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createMaxX()});
                return false;
            }
        });
        // y extremes are appended after the x entries, so single-variable modes get 5 entries and
        // paired modes get 7.
        if (!singleVar) {
            addItem(menuItem, "min(y)", "Minimum of y-values", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createMinY()});
                    return false;
                }
            });
            addItem(menuItem, "max(y)", "Maximum of y-values", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createMaxY()});
                    return false;
                }
            });
        }
    }

    /**
     * Builds the variable group: mean, variances, standard deviations and the count for x, and the
     * same measures for y in paired modes.
     */
    private void variableItems(ArrayList<MenuItem2> menuItems) {
        MenuItem2 menuItem = new MenuItem2(context.getString(R.string.variable_menu));
        menuItems.add(menuItem);
        // Mode read again from editorItems rather than the captured field, so it can differ from
        // regressionType if the view's mode has changed since construction.
        final boolean singleVar = editorItems.getStatMode().isSingleVariable();
        addItem(menuItem, "\u035ex", "Mean of x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createMeanX()});
                return false;
            }
        });
        // Population and sample forms are separate entries, each inserting its own token, for x
        // here and for y below.
        addItem(menuItem, "σ²x", "Population Variance of x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createVarianceX()});
                return false;
            }
        });
        addItem(menuItem, "σx", "Population Standard Deviation of x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createStddevX()});
                return false;
            }
        });
        addItem(menuItem, "s²x", "Sample Variance x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createSampleVarianceX()});
                return false;
            }
        });
        addItem(menuItem, "sx", "Sample Standard Deviation of x-values", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createSampleStddevX()});
                return false;
            }
        });
        // The count n is listed once after the x entries and is not repeated in the y block.
        addItem(menuItem, "n", "Number of Items", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createCountN()});
                return false;
            }
        });

        // Paired modes add five y entries; n has no y twin, so the group has 6 entries in
        // single-variable modes and 11 in paired modes.
        if (!singleVar) {
            addItem(menuItem, "\u035ey", "Mean of y-values", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createMeanY()});
                    return false;
                }
            });
            addItem(menuItem, "σ²y", "Population Variance of y-values", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createVarianceY()});
                    return false;
                }
            });
            addItem(menuItem, "σy", "Population Standard Deviation of y-values", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createStddevY()});
                    return false;
                }
            });
            addItem(menuItem, "s²y", "Sample Variance y-values", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createSampleVarianceY()});
                    return false;
                }
            });
            addItem(menuItem, "sy", "Sample Standard Deviation of y-values", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createSampleStddevY()});
                    return false;
                }
            });
        }
    }

    /**
     * Builds the sum group; like variableItems, it reads the mode from the view rather than from
     * the captured field.
     */
    private void sumItems(ArrayList<MenuItem2> menuItems) {
        MenuItem2 menuItem = new MenuItem2(context.getString(R.string.sum_menu));
        menuItems.add(menuItem);

        final boolean singleVar = editorItems.getStatMode().isSingleVariable();

        // ∑x and ∑x² come first in every mode.
        addItem(menuItem, "∑x", "Sum of x", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createSumX()});
                return false;
            }
        });
        addItem(menuItem, "∑x²", "Sum of x²", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createSumX2()});
                return false;
            }
        });

        // Paired modes insert ∑y, ∑y², ∑xy and ∑x²y between ∑x² and the higher powers of x.
        if (!singleVar) {
            addItem(menuItem, "∑y", "Sum of y", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createSumY()});
                    return false;
                }
            });
            addItem(menuItem, "∑y²", "Sum of y²", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createSumY2()});
                    return false;
                }
            });
            addItem(menuItem, "∑xy", "Sum of x*y", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createSumXY()});
                    return false;
                }
            });
            addItem(menuItem, "∑x²y", "Sum of x²*y", new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    clearEditorSelection(activity);
                    activity.insertTokens(new Token[]{StatSymbols.createSumX2Y()});
                    return false;
                }
            });
        }
        // ∑x³ and ∑x⁴ are added in every mode after any y sums, so a single-variable mode lists
        // ∑x, ∑x², ∑x³, ∑x⁴ and a paired mode lists 8 sums ending with these two.
        addItem(menuItem, "∑x³", "Sum of x³", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createSumX3()});
                return false;
            }
        });
        addItem(menuItem, "∑x⁴", "Sum of x⁴", new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                clearEditorSelection(activity);
                activity.insertTokens(new Token[]{StatSymbols.createSumX4()});
                return false;
            }
        });
    }
}
