/*
 * Runs a fixed preprocessing pass over a parsed XmlElement tree. The constructor builds one
 * instance of each converter, and process hands them, in a set order, to an
 * XmlElementTreeTraversal that applies all of them to each element before descending into its
 * children. The same CollectPathAndScript instance is kept for the object's life, so its path and
 * script lists grow across every process call and are read back through the two getters.
 */
package com.wellatro.chameleon.parser.preprocess;

import com.wellatro.chameleon.parser.preprocess.convert.data.CollectPathAndScript;
import com.wellatro.chameleon.parser.preprocess.convert.view.AddAdditionalFlexboxLayoutWhenRootHasMaxMinWidthHeightConverter;
import com.wellatro.chameleon.parser.preprocess.convert.view.AddBgAttrConverter;
import com.wellatro.chameleon.parser.preprocess.convert.view.AdditionalConstraintLayoutInsertConverter;
import com.wellatro.chameleon.parser.preprocess.convert.view.FLContainerToFlexboxLayoutConverter;
import com.wellatro.chameleon.parser.preprocess.convert.view.ViewToFlexboxLayoutConverter;
import com.wellatro.chameleon.utils.ReserveIdAssigner;
import com.wellatro.chameleon.xml.XmlElement;

import java.util.List;

public class ReservedPreprocessor implements IPreprocessor {
    public CollectPathAndScript collectPathAndScript;
    public FLContainerToFlexboxLayoutConverter convertFLContainerToFlexboxLayout;
    public ViewToFlexboxLayoutConverter convertViewToFlexboxLayout;
    public AdditionalConstraintLayoutInsertConverter additionalConstraintLayoutInsertConverter;
    public AddAdditionalFlexboxLayoutWhenRootHasMaxMinWidthHeightConverter addAdditionalFlexboxLayoutWhenRootHasMaxMinWidthHeightConverter;
    public AddBgAttrConverter addBgAttrConverter;

    public ReservedPreprocessor() {
        // One assigner is created per preprocessor and given only to the constraint-layout
        // converter.
        ReserveIdAssigner assigner = new ReserveIdAssigner();
        collectPathAndScript = new CollectPathAndScript();
        convertFLContainerToFlexboxLayout = new FLContainerToFlexboxLayoutConverter();
        convertViewToFlexboxLayout = new ViewToFlexboxLayoutConverter();
        additionalConstraintLayoutInsertConverter  = new AdditionalConstraintLayoutInsertConverter(assigner);
        addAdditionalFlexboxLayoutWhenRootHasMaxMinWidthHeightConverter = new AddAdditionalFlexboxLayoutWhenRootHasMaxMinWidthHeightConverter();
        addBgAttrConverter = new AddBgAttrConverter();
    }

    @Override
    public void process(XmlElement xmlElement) {
        XmlElementTreeTraversal traversal = new XmlElementTreeTraversal(xmlElement);
        // Order matters: path and script collection runs first on each element, so it indexes
        // Values before the later converters move or rewrite layout pairs, and the background
        // attribute is built last.
        traversal.setConverter(collectPathAndScript,
                convertViewToFlexboxLayout,
                convertFLContainerToFlexboxLayout,
                additionalConstraintLayoutInsertConverter,
                addAdditionalFlexboxLayoutWhenRootHasMaxMinWidthHeightConverter,
                addBgAttrConverter);

        traversal.traversal();
    }

    public List<String[]> getPathList() {
        // Returns the collector's own list rather than a copy, so later process calls keep adding
        // to a list the caller already holds.
        return collectPathAndScript.pathList;
    }

    public List<String> getScriptList(){
        return collectPathAndScript.scriptList;
    }
}
