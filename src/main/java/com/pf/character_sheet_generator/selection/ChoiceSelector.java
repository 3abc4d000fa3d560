/*
 * Tracks the selectable children of one choice tree node and which child is selected, keeping
 * selections in a ChoiceStore. Loading a node fills an ordered name list and a name-to-node map.
 * It then restores the name stored under the node's display key, or, when none is stored, selects
 * the first available child and records it. Selecting a child also writes the child's name under
 * the child's plain key, so other selectors sharing the store can read it.
 */
package com.pf.character_sheet_generator.selection;

import com.pf.character_sheet_generator.state.CharacterState;
import com.pf.character_sheet_generator.stats.AbilityScores;
import com.pf.character_sheet_generator.choices.tree.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ChoiceSelector implements Serializable {
    public ChoiceSelector(ChoiceStore store_, CharacterState source_) {
        choiceMap = new LinkedHashMap();
        choiceNames = new ArrayList();

        store = store_;
        source = source_;
        model = source_.getAbilityScores();
    }

    /**
     * choiceMap and choiceNames are rebuilt together on every load. Index i of choiceNames is the
     * key of its node in choiceMap.
     */
    private LinkedHashMap choiceMap;
    private ArrayList choiceNames;
    private ChoiceStore store;
    private AbilityScores model;

    private ChoiceKey currentKey;

    public Node getSelectedChoice() {
        return (Node)choiceMap.get(selectedName);
    }

    private String selectedName;
    private CharacterState source;

    public String getNameAt(int index) {
        return (String)choiceNames.get(index);
    }

    /**
     * Skips disabled children, unlike loadAllChoices. If a stored name no longer matches a loaded
     * child, getSelectedChoice returns null. If no child is available, the selection is null and
     * nothing is written under the display key.
     */
    public void loadChoices(Node level) {

        choiceMap.clear();
        choiceNames.clear();

        Set children = level.getChildren().entrySet();

        for (Object child : children) {

            Node n = (Node)(((Map.Entry)child).getValue());
            if (n.getEnabled()) {
                choiceMap.put(((Map.Entry)child).getKey(), n);
                choiceNames.add((String)((Map.Entry)child).getKey());
            }
        }

        currentKey = level.getKey();

        String sv = store.get(currentKey.getDisplayKey());
        if (sv == null) {

            for (int i = 0; i < choiceNames.size(); i++) {

                if (trySelectAt(i)) {
                    sv = (String)choiceNames.get(i);
                    store.put(currentKey.getDisplayKey(), sv);
                    break;
                }
            }
        }

        selectedName = sv;
    }

    public ArrayList getChoiceNames() {
        return choiceNames;
    }

    /**
     * When the child is not available, the selection stays unchanged and nothing is written. An
     * index outside choiceNames throws.
     */
    public boolean trySelectAt(Integer idx) {
        boolean result = false;

        String requestedName = (String) choiceNames.get(idx);
        Node requestedItem = (Node)choiceMap.get(requestedName);

        if (requestedItem.getAvailable()) {
            store.put(requestedItem.getKey().getPlainKey(), requestedItem.getName());
            selectedName = requestedName;
            result = true;
        }

        return result;
    }

    public Node getChoiceAt(int index) {
        return (Node) choiceMap.get(getNameAt(index));
    }

    /**
     * Keeps every child regardless of its enabled state. A node without children leaves both
     * collections empty, so getSelectedChoice then returns null.
     */
    public void loadAllChoices(Node selectedChoice) {
        choiceMap.clear();
        choiceNames.clear();

        if (selectedChoice.hasChildren()) {
            choiceMap.putAll(selectedChoice.getChildren());
            choiceNames.addAll(selectedChoice.getChildren().keySet());
        }

        currentKey = selectedChoice.getKey();

        String sv = store.get(currentKey.getDisplayKey());
        if (sv == null) {

            for (int i = 0; i < choiceNames.size(); i++) {

                if (trySelectAt(i)) {
                    sv = (String)choiceNames.get(i);
                    store.put(currentKey.getDisplayKey(), sv);
                    break;
                }
            }
        }

        selectedName = sv;
    }

    /**
     * Unlike trySelectAt, selects without checking availability. It also leaves the display-key
     * entry that the load methods read unchanged.
     */
    public void selectAt(Integer index) {
        String requestedName = (String) choiceNames.get(index);
        Node requestedItem = (Node)choiceMap.get(requestedName);

        store.put(requestedItem.getKey().getPlainKey(), requestedItem.getName());

        selectedName = requestedName;
    }
}
